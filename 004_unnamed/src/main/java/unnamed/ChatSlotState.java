package unnamed;

/**
 * The inventory slot of the item picked up for "Apply", within the component ComparatorChain.counter
 * names; kept scrambled (read as selectedSlot * -1226274359).
 */
public class ChatSlotState {
	static int selectedSlot;
}
