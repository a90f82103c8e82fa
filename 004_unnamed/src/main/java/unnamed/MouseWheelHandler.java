/*
 * Collects mouse-wheel movement from AWT components into one running rotation total. Each event is
 * offered to the client's callbacks first, and only an event they leave unconsumed is added.
 * valueAt, offset, capacity, count and size all return the total and reset it to zero, so each
 * movement is reported once. Every member that touches rotation is synchronized, so no event is
 * lost between a read and its reset.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import net.runelite.rs.api.RSClient;
import net.runelite.rs.api.RSMouseWheelHandler;

public final class MouseWheelHandler implements StatSource, MouseWheelListener, RSMouseWheelHandler
{
	/**
	 * Stored scaled: events add 1754766929 times the wheel rotation, and readers multiply by
	 * -1874957647.
	 */
	int rotation;

	MouseWheelHandler()
	{
		try
		{
			this.rotation = 0;
		}
		catch (RuntimeException runtimeexception)
		{
			throw IntegerCodec.wrapException(runtimeexception,
					new StringBuilder().append("bh.<init>(").append(')').toString());
		}
	}

	void attach(Component component, int dummy)
	{
		try
		{
			component.addMouseWheelListener(this);
		}
		catch (RuntimeException runtimeexception)
		{
			throw IntegerCodec.wrapException(runtimeexception,
					new StringBuilder().append("bh.m(").append(')').toString());
		}
	}

	void detach(Component component, byte dummy)
	{
		try
		{
			component.removeMouseWheelListener(this);
		}
		catch (RuntimeException runtimeexception)
		{
			throw IntegerCodec.wrapException(runtimeexception,
					new StringBuilder().append("bh.o(").append(')').toString());
		}
	}

	@Override
	public synchronized void mouseWheelMoved(MouseWheelEvent event)
	{
		// let the client callbacks see the event first; skip it if they consumed it
		MouseWheelEvent result = ((RSClient) ClientHolder.clientRef)
				.getCallbacks().mouseWheelMoved(event);
		if (!result.isConsumed()) {
			// copy$mouseWheelMoved is synchronized too; Java monitors are reentrant, so this
			// nested call does not block.
			this.copy$mouseWheelMoved(result);
		}
	}

	@Override
	public synchronized int valueAt(int dummy)
	{
		try
		{
			int value = rotation * -1874957647;
			rotation = 0;
			return value;
		}
		catch (RuntimeException runtimeexception)
		{
			throw IntegerCodec.wrapException(runtimeexception,
					new StringBuilder().append("bh.q(").append(')').toString());
		}
	}

	@Override
	public synchronized int offset()
	{
		int value = rotation * -1874957647;
		rotation = 0;
		return value;
	}

	/**
	 * attachQuiet, attachSilent and attachPassive register the listener as attach does, and
	 * detachQuiet and detachSilent unregister it as detach does, but their exceptions reach the
	 * caller unwrapped.
	 */
	void attachQuiet(Component component)
	{
		component.addMouseWheelListener(this);
	}

	void attachSilent(Component component)
	{
		component.addMouseWheelListener(this);
	}

	void detachQuiet(Component component)
	{
		component.removeMouseWheelListener(this);
	}

	@Override
	public synchronized int capacity()
	{
		int value = rotation * -1874957647;
		rotation = 0;
		return value;
	}

	void detachSilent(Component component)
	{
		component.removeMouseWheelListener(this);
	}

	@Override
	public synchronized int count()
	{
		int value = rotation * -1874957647;
		rotation = 0;
		return value;
	}

	void attachPassive(Component component)
	{
		component.addMouseWheelListener(this);
	}

	@Override
	public synchronized int size()
	{
		int value = rotation * -1874957647;
		rotation = 0;
		return value;
	}

	public synchronized void copy$mouseWheelMoved(MouseWheelEvent event)
	{
		try
		{
			rotation += 1754766929 * event.getWheelRotation();
		}
		catch (RuntimeException runtimeexception)
		{
			throw IntegerCodec.wrapException(runtimeexception,
					new StringBuilder().append("bh.mouseWheelMoved(").append(')').toString());
		}
	}
}
