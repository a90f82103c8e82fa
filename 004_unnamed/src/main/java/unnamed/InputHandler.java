package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * The mouse listener the client puts on its canvas (RegionLoader.attachListeners): it keeps
 * GameState2's mouse fields, in their scrambled form. Buttons: 1 left, 2 right, 4 middle; 0 none.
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

	@Override
	public void mousePressed(MouseEvent event) {
		int button = buttonOf(event);
		this.moveTo(event.getX(), event.getY());
		GameState2.clickButton = button * -240328465;
		GameState2.clickX = event.getX() * -1971034043;
		GameState2.clickY = event.getY() * 1490083433;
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
