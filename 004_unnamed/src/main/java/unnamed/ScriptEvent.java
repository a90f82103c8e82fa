/*
 * Holds the data for one script run: source widget, argument array, op, typed key code and char,
 * mouse X and a timer, exposed through the RSScriptEvent getters and setters. Several setters
 * differ only in name: every argument setter assigns the same array field, and every timer setter
 * stores the same scaled value. Getters return the stored int fields multiplied by a constant. It
 * also carries static helpers: HSL to packed RGB, a menu-entry forwarder to
 * MenuHelper.addMenuOption, and a resize handler that sets the canvas limits and may queue a
 * window-mode packet.
 */
package unnamed;

import net.runelite.rs.api.RSScriptEvent;

public class ScriptEvent extends ListNode implements RSScriptEvent {

	static ChunkHandle sharedSprite;
	Widget source;
	Object[] arguments;
	String opbase;
	int typedKeyCode;
	boolean isRunning;
	static int resumeIndex;
	static int activeCount;
	int intArgCount;
	int op;
	int delayTicks;
	int timer;
	int mouseX;
	Widget widgetSettings;
	int typedKeyChar;
	static final int defaultOpcode = 46;

	public ScriptEvent() {
		this.timer = -689160076;
	}

	/**
	 * Hue, saturation and lightness are fractions, with hue used as a fraction of a full turn; red
	 * and blue sample the hue shifted by plus and minus one third, wrapped back into 0..1.
	 */
	public static final int hslToRgb(double hue, double saturation, double lightness) {
		try {
			double red = lightness;
			double green = lightness;
			double blue = lightness;
			// With zero saturation all three channels keep the lightness, giving grey; lightness
			// 0.5 gives 128 per channel, packed as 0x808080.
			if(0.0 != saturation) {
				double q;
				if(lightness < 0.5D) {
					q = lightness * (saturation + 1.0D);
				} else {
					q = lightness + saturation - lightness * saturation;
				}

				double p = 2.0D * lightness - q;
				double tr = 0.3333333333333333D + hue;
				if(tr > 1.0D) {
					--tr;
				}

				double tg = hue;
				double tb = hue - 0.3333333333333333D;
				if(tb < 0.0D) {
					++tb;
				}

				// Each channel follows the same four-part curve: a rising ramp below one sixth, q
				// up to one half, a falling ramp up to two thirds, then p.
				if(6.0D * tr < 1.0D) {
					red = tr * ((q - p) * 6.0D) + p;
				} else if(2.0D * tr < 1.0D) {
					red = q;
				} else if(3.0D * tr < 2.0D) {
					red = (0.6666666666666666D - tr) * (q - p) * 6.0D + p;
				} else {
					red = p;
				}

				if(6.0D * tg < 1.0D) {
					green = p + tg * (6.0D * (q - p));
				} else if(2.0D * tg < 1.0D) {
					green = q;
				} else if(3.0D * tg < 2.0D) {
					green = p + (0.6666666666666666D - tg) * (q - p) * 6.0D;
				} else {
					green = p;
				}

				if(6.0D * tb < 1.0D) {
					blue = p + tb * (6.0D * (q - p));
				} else if(2.0D * tb < 1.0D) {
					blue = q;
				} else if(3.0D * tb < 2.0D) {
					blue = p + (0.6666666666666666D - tb) * (q - p) * 6.0D;
				} else {
					blue = p;
				}
			}

			// Channels are scaled by 256 and truncated, then packed as red in bits 16 to 23, green
			// in bits 8 to 15 and blue in bits 0 to 7.
			int redRgb = (int)(red * 256.0D);
			int greenRgb = (int)(green * 256.0D);
			int blueRgb = (int)(blue * 256.0D);
			return blueRgb + (greenRgb << 8) + (redRgb << 16);
		} catch (RuntimeException runtimeexception) {
			throw IntegerCodec.wrapException(runtimeexception, "bu.m(" + ')');
		}
	}

	public void setTimer(int timerTicks, byte ignored) {
		try {
			this.timer = 1234212111 * timerTicks;
		} catch (RuntimeException runtimeexception) {
			throw IntegerCodec.wrapException(runtimeexception, "bu.o(" + ')');
		}
	}

	/**
	 * Forwards to MenuHelper.addMenuOption with force-left-click false and a byte argument that
	 * passes its early-return check; the last int is not used.
	 */
	public static final void addMenuEntry(String option, String target, int type, int identifier, int param0, int controlKey, int ignored) {
		try {
			MenuHelper.addMenuOption(option, target, type, identifier, param0, controlKey, false, (byte)-85);
		} catch (RuntimeException runtimeexception) {
			throw IntegerCodec.wrapException(runtimeexception, "bu.hs(" + ')');
		}
	}

	public String getOpbase() {
		return this.opbase;
	}

	public int getMouseX() {
		return this.mouseX * -1176492869;
	}

	public net.runelite.api.widgets.Widget getSource() {
		return this.source;
	}

	public int getOp() {
		return this.op * 1384344567;
	}

	@Override
	public void setArguments(Object[] objects) {
		this.arguments = objects;
	}

	public void setObjectArgs(Object[] objectArgs) {
		this.arguments = objectArgs;
	}

	@Override
	public Object[] getArguments() {
		return this.arguments;
	}

	public int getTypedKeyCode() {
		return this.typedKeyCode * 710326963;
	}

	public int getTypedKeyChar() {
		return this.typedKeyChar * -649367947;
	}

	public void setObjectArray(Object[] array) {
		this.arguments = array;
	}

	public void setTimerValue(int timerValue) {
		this.timer = 1234212111 * timerValue;
	}

	public void setTimerCount(int timerCount) {
		this.timer = 1234212111 * timerCount;
	}

	public void setArgumentList(Object[] argumentList) {
		this.arguments = argumentList;
	}

	public void setTimerDelay(int delayTicks) {
		this.timer = 1234212111 * delayTicks;
	}

	/**
	 * The resized flag becomes true when secSinceSelect is 2 or more, and resizeChanged is called
	 * on both branches so listeners see every update.
	 */
	static void resetClientView(int secSinceSelect, int ignored) {
		try {
			client.resizeTime = 0L;
			if(secSinceSelect >= 2) {
				client.resized = true;
				client.resizeChanged(-1);
			} else {
				client.resized = false;
				client.resizeChanged(-1);
			}

			// Window mode 1 limits the canvas to 765x503; any other mode allows up to 7680x2160.
			if(GameState.getWindowMode(1787909255) == 1) {
				ClientHolder.clientRef.setMaxCanvasSize(765, 503, -2030982939);
			} else {
				ClientHolder.clientRef.setMaxCanvasSize(7680, 2160, -2030982939);
			}

			// Once the scaled game state reaches 25, a packet carrying the window mode byte and
			// two shorts is queued; here any value of ignored other than 303339948 throws.
			if(-176982947 * client.gameState >= 25) {
				if (ignored != 303339948) {
					throw new IllegalStateException();
				}

				BufferNode gameOption = OrderComparator.createRecord(ParamType.windowModePacket, client.packetWriter.target, 527815306);
				gameOption.buffer.writeByteRaw(GameState.getWindowMode(1247257600), -238244279);
				gameOption.buffer.writeShortTwo(-1058708955 * VarcCache.sharedFlag, -2062616020);
				gameOption.buffer.writeShortTwo(465278289 * Utf8Util.counter, -691699465);
				client.packetWriter.queuePacket(gameOption, -251135286);
			}

		} catch (RuntimeException runtimeexception) {
			throw IntegerCodec.wrapException(runtimeexception, "bu.fv(" + ')');
		}
	}

	public void storeArguments(Object[] objects, int ignored) {
		try {
			this.arguments = objects;
		} catch (RuntimeException runtimeexception) {
			throw IntegerCodec.wrapException(runtimeexception, "bu.m(" + ')');
		}
	}

	public void setTimerTicks(int ticks) {
		this.timer = 1234212111 * ticks;
	}
}
