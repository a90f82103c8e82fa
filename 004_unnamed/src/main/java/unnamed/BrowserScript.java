/*
 * Runs a JavaScript string in the browser window that hosts an applet, through the JSObject
 * bridge. evalScript lets every exception escape unchanged, while runScript rewraps runtime
 * exceptions through IntegerCodec.wrapException and ignores its int argument.
 */
package unnamed;

import java.applet.Applet;

import netscape.javascript.JSObject;

public class BrowserScript
{
	public static void evalScript(Applet applet, String command)
			throws Throwable
	{
		JSObject win = JSObject.getWindow(applet);
		win.eval(command);
	}

	/**
	 * Always throws an Error, which the RuntimeException catch does not intercept, so construction
	 * never succeeds.
	 */
	BrowserScript() throws Throwable
	{
		try
		{
			throw new Error();
		}
		catch (RuntimeException runtimeexception)
		{
			throw IntegerCodec.wrapException(runtimeexception,
					new StringBuilder().append("bf.<init>(").append(')')
							.toString());
		}
	}

	public static void runScript(Applet applet, String command,
			int dummy) throws Throwable
	{
		try
		{
			JSObject jSObject = JSObject.getWindow(applet);
			jSObject.eval(command);
		}
		catch (RuntimeException runtimeexception)
		{
			throw IntegerCodec.wrapException(runtimeexception,
					new StringBuilder().append("bf.m(").append(')')
							.toString());
		}
	}
}
