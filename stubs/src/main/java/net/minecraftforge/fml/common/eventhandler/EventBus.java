// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Calls each @SubscribeEvent method whose parameter type the posted event is an instance of. */
public class EventBus
{
    private final List<Object> targets = new ArrayList<Object>();
    private final List<Method> methods = new ArrayList<Method>();

    public void register(Object target)
    {
        for (Method method : target.getClass().getMethods())
        {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1)
            {
                targets.add(target);
                methods.add(method);
            }
        }
    }

    /** Returns whether the event was cancelled. */
    public boolean post(Event event)
    {
        for (int i = 0; i < methods.size(); i++)
        {
            if (!methods.get(i).getParameterTypes()[0].isInstance(event))
                continue;
            try
            {
                methods.get(i).invoke(targets.get(i), event);
            }
            catch (InvocationTargetException e)
            {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            }
            catch (IllegalAccessException e)
            {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}
