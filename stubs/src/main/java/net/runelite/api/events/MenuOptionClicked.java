package net.runelite.api.events;

import net.runelite.api.MenuAction;

/** Stand-in for the host's API type of this name: only what the client's code uses. */
public class MenuOptionClicked {
	private int actionParam;
	private String menuOption;
	private String menuTarget;
	private MenuAction menuAction;
	private int id;
	private int widgetId;
	private boolean consumed;

	public void setActionParam(int actionParam) {
		this.actionParam = actionParam;
	}

	public void setMenuOption(String menuOption) {
		this.menuOption = menuOption;
	}

	public void setMenuTarget(String menuTarget) {
		this.menuTarget = menuTarget;
	}

	public void setMenuAction(MenuAction menuAction) {
		this.menuAction = menuAction;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setWidgetId(int widgetId) {
		this.widgetId = widgetId;
	}

	/** Whether a listener consumed the click, so the client's own action does not run. */
	public boolean isConsumed() {
		return this.consumed;
	}

	public void consume() {
		this.consumed = true;
	}
}
