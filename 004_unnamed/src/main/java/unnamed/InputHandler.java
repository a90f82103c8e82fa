package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * The mouse listener the client puts on its canvas (RegionLoader.attachListeners): it keeps
 * GameState2's mouse fields, in their scrambled form, and the last click for the game thread to
 * take (takeClick). Buttons: 1 left, 2 right, 4 middle; 0 none.
 */
public class InputHandler implements MouseListener, MouseMotionListener, FocusListener {

	static int buttonOf(MouseEvent event) {
		if (event.getButton() == MouseEvent.BUTTON3 || event.isMetaDown()) {
			return 2;
		}
		if (event.getButton() == MouseEvent.BUTTON2) {
			return 4;
		}
		return 1;
	}

	void moveTo(int x, int y) {
		GameState2.mouseX = x * -1040704427;
		GameState2.mouseY = y * -137685025;
		GameState2.lastMoveTime = Clock.now(1) * -6777897456940422011L;
	}

	/** The last click not yet taken by the game thread: its button (0 for none) and place. */
	static int pendingButton;

	static int pendingX;

	static int pendingY;

	static synchronized void press(int button, int x, int y) {
		pendingButton = button;
		pendingX = x;
		pendingY = y;
	}

	/**
	 * Each cycle (client.runCycle) the game thread takes the click that came since the last one
	 * into GameState2's click fields (button 0 when none came), in one step with the listener's
	 * writes, so that no click is lost between a read and a reset.
	 */
	static synchronized void takeClick() {
		GameState2.clickButton = pendingButton * -240328465;
		GameState2.clickX = pendingX * -1971034043;
		GameState2.clickY = pendingY * 1490083433;
		pendingButton = 0;
	}

	@Override
	public void mousePressed(MouseEvent event) {
		int button = buttonOf(event);
		this.moveTo(event.getX(), event.getY());
		press(button, event.getX(), event.getY());
		GameState2.heldButton = button * -36905341;
		if (event.isPopupTrigger()) {
			event.consume();
		}
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		GameState2.heldButton = 0;
		if (event.isPopupTrigger()) {
			event.consume();
		}
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		if (event.isPopupTrigger()) {
			event.consume();
		}
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		this.moveTo(event.getX(), event.getY());
	}

	@Override
	public void mouseExited(MouseEvent event) {
		this.moveTo(-1, -1);
	}

	@Override
	public void mouseDragged(MouseEvent event) {
		this.moveTo(event.getX(), event.getY());
	}

	@Override
	public void mouseMoved(MouseEvent event) {
		this.moveTo(event.getX(), event.getY());
	}

	@Override
	public void focusGained(FocusEvent event) {
	}

	/**
	 * A button held when the window loses focus is never seen to come up, so it counts as up.
	 */
	@Override
	public void focusLost(FocusEvent event) {
		GameState2.heldButton = 0;
	}
}
