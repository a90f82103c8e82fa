/*
 * Runs one DeferredCall, built from a PacketBuffer and a Transformer, on a single-thread executor.
 * It also holds three static routines that run without any instance: the per-frame widget input
 * pass, scene placement for one player entity, and two outgoing chat packets. The constructor
 * creates the executor and submits the first task at once, so future is set on every constructed
 * instance. The isDone-style methods and the result getters all read that one future. The submit
 * variants replace it with a fresh task, and any of the three shutdown methods ends the executor's
 * life.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs one DeferredCall over a buffer and transformer on its own single worker thread, and also holds
 * the static per-frame widget input pass and scene entity placement.
 */
public class ScriptFileOps
{
	/** The y tile of the scene the camera is told to look at (CameraController.updateCamera); kept scrambled (read as value * 1273387392, that is tiles * 128). */
	static int value;

	public static final int PROTOCOL_ID = 1012;

	public static final int CHAR_A = 97;

	final PacketBuffer buffer;

	final Transformer transformer;

	static int count;

	static SpritePixels[] modelSlots;

	/**
	 * Handle of the most recently submitted DeferredCall; each submit variant overwrites it, so
	 * the done checks and result getters only see the latest task.
	 */
	Future future;
	/**
	 * Single worker thread that runs every DeferredCall in submission order; it is set to null
	 * once a shutdown method runs, so no submit or second shutdown may follow.
	 */
	ExecutorService executor;

	/**
	 * ExecutorService.shutdown accepts no new tasks but lets the queued and running DeferredCall
	 * finish, so a result can still be fetched through future afterwards.
	 */
	public void shutdownExecutor()
	{
		executor.shutdown();
		executor = null;
	}

	/**
	 * Non-blocking poll of the current task; it reports true once the call has finished normally,
	 * thrown or been cancelled.
	 */
	public boolean isTaskFinished(int check)
	{
		try
		{
			return future.isDone();
		}
		catch (RuntimeException e)
		{
			// The RuntimeException goes to IntegerCodec.wrapException with a tag string, and
			// whatever that returns is thrown instead, here and in every other outer catch in this
			// class.
			throw IntegerCodec.wrapException(e, "z.m(" + ')');
		}
	}

	/**
	 * Same effect as shutdownExecutor; the executor is released and nulled, so this must be the
	 * last executor call on the instance.
	 */
	public void stopExecutor(int check)
	{
		try
		{
			executor.shutdown();
			executor = null;
		}
		catch (RuntimeException e)
		{
			throw IntegerCodec.wrapException(e, "z.o(" + ')');
		}
	}

	/**
	 * Blocks on Future.get until the current DeferredCall ends; a checked or runtime failure of
	 * the task, an interrupt or a cancellation all come back as null rather than an exception.
	 */
	public PacketBuffer fetchResult(int check)
	{
		try
		{
			try
			{
				return (PacketBuffer)future.get();
			}
			catch (Exception e)
			{
				return null;
			}
		}
		catch (RuntimeException e)
		{
			throw IntegerCodec.wrapException(e, "z.q(" + ')');
		}
	}

	/**
	 * Queues a new DeferredCall over the same buffer and transformer; the single worker runs it
	 * only after any earlier task has finished.
	 */
	void submitTask(int check)
	{
		try
		{
			future = executor.submit(new DeferredCall(this, buffer, transformer));
		}
		catch (RuntimeException e)
		{
			throw IntegerCodec.wrapException(e, "z.j(" + ')');
		}
	}

	/**
	 * Blocking result read identical to fetchResult: it waits for the latest task and maps every
	 * exception, including interruption, to null.
	 */
	public PacketBuffer getResult()
	{
		try
		{
			return (PacketBuffer)future.get();
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * Re-submits the same buffer and transformer; the previous future is dropped but its task
	 * still runs ahead of this one on the worker.
	 */
	void startTask()
	{
		future = executor.submit(new DeferredCall(this, buffer, transformer));
	}

	/**
	 * Non-blocking check on the latest submitted task only, not on earlier tasks whose futures
	 * were overwritten.
	 */
	public boolean isDone()
	{
		return future.isDone();
	}

	public void closeExecutor()
	{
		executor.shutdown();
		executor = null;
	}

	/**
	 * Walks one layer of widgets whose parentId equals parentId, clips each to the parent
	 * rectangle and turns the frame's mouse, click, key and counter changes into queued
	 * ScriptEvents and client state. Type-0 containers then recurse with their own rectangle as
	 * the new clip. Every call must pass -1819097133 as check. Any other value makes the pass
	 * throw IllegalStateException or return at the first guard it reaches.
	 */
	static final void updateEntities(Widget[] widgets, int parentId, int clipLeft, int clipTop, int clipRight, int clipBottom, int offsetX, int offsetY, int check)
	{
		try
		{
			// The array is flat: one call handles only the entries whose parentId matches, so the
			// same array is scanned again for each container level.
			for (int index = 0; index < widgets.length; ++index)
			{
				Widget widget = widgets[index];
				// Null slots and widgets belonging to another parent are skipped, and widgets are
				// handled in array order. Later ones can therefore cancel events queued by earlier
				// ones, and they win when several set dropTarget or the hover target.
				if (null == widget)
				{
					if (check != -1819097133)
					{
						throw new IllegalStateException();
					}
				}
				else if (1118896329 * widget.parentId != parentId)
				{
					if (check != -1819097133)
					{
						throw new IllegalStateException();
					}
				}
				else
				{
					// Event-driven widgets that are not containers, have no listener, have a zero
					// ByteUtil.getValue result and are neither the drag parent nor contentType
					// 1338 have nothing to react to, so they are skipped before any geometry is
					// computed.
					boolean eventDriven = widget.eventDriven;
					if (eventDriven)
					{
						if (check != -1819097133)
						{
							return;
						}

						if (0 != widget.type * 1914677931)
						{
							if (check != -1819097133)
							{
								throw new IllegalStateException();
							}

							if (!widget.hasListener)
							{
								if (check != -1819097133)
								{
									throw new IllegalStateException();
								}

								if (ByteUtil.getValue(widget, -1897675076) == 0)
								{
									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}

									if (widget != client.dragParent)
									{
										if (check != -1819097133)
										{
											throw new IllegalStateException();
										}

										if (widget.contentType * 1929640649 != 1338)
										{
											if (check != -1819097133)
											{
												throw new IllegalStateException();
											}
											continue;
										}
									}
								}
							}
						}
					}

					// Event-driven widgets are dropped when Widget.isHidden says so.
					// Non-event-driven containers are dropped the same way unless they are the
					// current hover target in CollisionMap.cache, which is processed even while
					// hidden.
					if (widget.eventDriven)
					{
						boolean hidden = Widget.isHidden(widget, -1689709557);
						if (hidden)
						{
							if (check != -1819097133)
							{
								throw new IllegalStateException();
							}
							continue;
						}
					}
					else if (0 == widget.type * 1914677931)
					{
						if (CollisionMap.cache != widget)
						{
							if (check != -1819097133)
							{
								throw new IllegalStateException();
							}

							boolean hidden = Widget.isHidden(widget, 1673591043);
							if (hidden)
							{
								continue;
							}
						}
					}

					// Absolute position is the widget's own offset plus the accumulated offset of
					// its parents, which already has each parent's scroll subtracted.
					int x = 1103460101 * widget.x + offsetX;
					int y = offsetY + widget.y * 102959843;
					int left;
					int top;
					int right;
					int bottom;
					// Type 2 widgets do not narrow the clip at all; they inherit the parent
					// rectangle unchanged.
					if (widget.type * 1914677931 == 2)
					{
						if (check != -1819097133)
						{
							throw new IllegalStateException();
						}
						left = clipLeft;
						top = clipTop;
						right = clipRight;
						bottom = clipBottom;
					}
					else if (9 == widget.type * 1914677931)
					{
						if (check != -1819097133)
						{
							return;
						}

						// the size may be negative, so the corners are sorted first
						int x1 = x;
						int y1 = y;
						int x2 = x + widget.width * -75340697;
						int y2 = -2125257181 * widget.height + y;
						int swap;
						if (x2 < x1)
						{
							if (check != -1819097133)
							{
								throw new IllegalStateException();
							}

							swap = x1;
							x1 = x2;
							x2 = swap;
						}

						if (y2 < y1)
						{
							if (check != -1819097133)
							{
								throw new IllegalStateException();
							}

							swap = y1;
							y1 = y2;
							y2 = swap;
						}

						// The bumps make the end corner inclusive. Example: x=10, width=-5 gives
						// x2=5; after the swap x1=5, x2=10, and the bump makes x2=11, so with clip
						// 0..100 the rectangle spans left 5 to right 11.
						++x2;
						++y2;
						// Each edge is the tighter of the widget edge and the clip edge, so the
						// result is the intersection and may be empty (left >= right) when the
						// widget lies outside its parent.
						if (x1 > clipLeft)
						{
							if (check != -1819097133)
							{
								return;
							}

							left = x1;
						}
						else
						{
							left = clipLeft;
						}

						if (y1 > clipTop)
						{
							if (check != -1819097133)
							{
								throw new IllegalStateException();
							}

							top = y1;
						}
						else
						{
							top = clipTop;
						}

						if (x2 < clipRight)
						{
							if (check != -1819097133)
							{
								return;
							}

							right = x2;
						}
						else
						{
							right = clipRight;
						}

						if (y2 < clipBottom)
						{
							if (check != -1819097133)
							{
								return;
							}

							bottom = y2;
						}
						else
						{
							bottom = clipBottom;
						}
					}
					else
					{
						// For every other type the rectangle runs from the position to position
						// plus width and height, with no corner sorting. A negative size therefore
						// just yields an empty intersection.
						int x2 = x + -75340697 * widget.width;
						int y2 = y + widget.height * -2125257181;
						if (x > clipLeft)
						{
							if (check != -1819097133)
							{
								throw new IllegalStateException();
							}
							left = x;
						}
						else
						{
							left = clipLeft;
						}

						if (y > clipTop)
						{
							if (check != -1819097133)
							{
								return;
							}
							top = y;
						}
						else
						{
							top = clipTop;
						}

						if (x2 < clipRight)
						{
							right = x2;
						}
						else
						{
							right = clipRight;
						}

						if (y2 < clipBottom)
						{
							bottom = y2;
						}
						else
						{
							bottom = clipBottom;
						}
					}

					// The dragged widget's absolute position is recorded each frame so the drag
					// can be drawn where the widget was laid out.
					if (client.draggedWidget == widget)
					{
						if (check != -1819097133)
						{
							throw new IllegalStateException();
						}

						client.draggedWidgetDrawn = true;
						client.draggedWidgetX = x * 731391301;
						client.draggedWidgetY = y * 853357645;
					}

					// Key bindings only apply when keyEnabled is set and the focus mode allows it.
					// Mode 0 lets every such widget take keys, mode 2 matches the focus id against
					// the widget id shifted right by 16, mode 3 needs an exact id match, and mode
					// 1 or any other value lets none take keys.
					boolean keysActive = false;
					if (widget.keyEnabled)
					{
						if (check != -1819097133)
						{
							throw new IllegalStateException();
						}

						switch(-947743503 * client.keyFocusMode)
						{
							case 0:
								keysActive = true;
								break;
							case 1:
							default:
								break;
							case 2:
								if (client.keyFocusId * 378113837 == 1532053467 * widget.id >>> 16)
								{
									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}

									keysActive = true;
								}
								break;
							case 3:
								if (378113837 * client.keyFocusId == 1532053467 * widget.id)
								{
									keysActive = true;
								}
						}
					}

					// Only event-driven widgets without key focus are skipped for an empty clip
					// rectangle. Keyed and non-event-driven widgets continue, because they may
					// still handle keys or recurse into children.
					if (keysActive == false)
					{
						if (check != -1819097133)
						{
							throw new IllegalStateException();
						}

						if (widget.eventDriven)
						{
							if (left >= right)
							{
								continue;
							}

							if (check != -1819097133)
							{
								return;
							}

							if (top >= bottom)
							{
								if (check != -1819097133)
								{
									throw new IllegalStateException();
								}
								continue;
							}
						}
					}

					if (widget.eventDriven)
					{
						// A click-consuming widget under the mouse cancels every running event
						// queued so far this frame and clears its source's hovered flag. It also
						// drops the drag when ByIdComparator.dragCounter is zero and closes the
						// menu unless one is open, so widgets processed earlier do not react to
						// the same click.
						if (widget.consumesClicks)
						{
							if (check != -1819097133)
							{
								return;
							}

							if (GameState2.mouseX * -493092611 >= left)
							{
								if (check != -1819097133)
								{
									throw new IllegalStateException();
								}

								if (GameState2.mouseY * -1383373793 >= top && GameState2.mouseX * -493092611 < right)
								{
									if (check != -1819097133)
									{
										return;
									}

									if (-1383373793 * GameState2.mouseY < bottom)
									{
										// The list is walked with takeFirstNode/stepForward while
										// nodes are removed, which relies on removeFromList
										// leaving the iteration cursor usable.
										for (ScriptEvent event = (ScriptEvent)client.scriptEvents.takeFirstNode(); null != event; event = (ScriptEvent)client.scriptEvents.stepForward())
										{
											if (check != -1819097133)
											{
												throw new IllegalStateException();
											}

											if (event.isRunning)
											{
												if (check != -1819097133)
												{
													throw new IllegalStateException();
												}

												event.removeFromList();
												event.source.hovered = false;
											}
										}

										if (41408299 * ByIdComparator.dragCounter == 0)
										{
											if (check != -1819097133)
											{
												throw new IllegalStateException();
											}

											client.draggedWidget = null;
											client.dragParent = null;
										}

										if (!client.menuOpen)
										{
											CacheKey.closeMenu(1542752856);
										}
									}
								}
							}
						}
						else if (widget.blocksScroll)
						{
							if (check != -1819097133)
							{
								throw new IllegalStateException();
							}

							if (GameState2.mouseX * -493092611 >= left)
							{
								if (check != -1819097133)
								{
									throw new IllegalStateException();
								}

								if (-1383373793 * GameState2.mouseY >= top)
								{
									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}

									if (-493092611 * GameState2.mouseX < right)
									{
										if (check != -1819097133)
										{
											throw new IllegalStateException();
										}

										if (-1383373793 * GameState2.mouseY < bottom)
										{
											if (check != -1819097133)
											{
												throw new IllegalStateException();
											}

											for (ScriptEvent event = (ScriptEvent)client.scriptEvents.takeFirstNode(); null != event; event = (ScriptEvent)client.scriptEvents.stepForward())
											{
												if (check != -1819097133)
												{
													throw new IllegalStateException();
												}

												if (event.isRunning && event.arguments == event.source.onScroll)
												{
													if (check != -1819097133)
													{
														throw new IllegalStateException();
													}

													event.removeFromList();
												}
											}
										}
									}
								}
							}
						}
					}

					// Hit testing uses the click position when a button was pressed this frame and
					// the current mouse position otherwise, so a fast click is tested where it
					// happened.
					int pointerX = -493092611 * GameState2.mouseX;
					int pointerY = -1383373793 * GameState2.mouseY;
					if (0 != GameState2.clickButton * -1358279153)
					{
						if (check != -1819097133)
						{
							throw new IllegalStateException();
						}

						pointerX = -1481741683 * GameState2.clickX;
						pointerY = -1779789351 * GameState2.clickY;
					}

					// inside is true only when the pointer lies in the half-open rectangle
					// [left,right) by [top,bottom); an empty rectangle can never contain it.
					boolean inside;
					if (pointerX >= left)
					{
						if (check != -1819097133)
						{
							throw new IllegalStateException();
						}

						if (pointerY >= top)
						{
							if (check != -1819097133)
							{
								return;
							}

							if (pointerX < right && pointerY < bottom)
							{
								if (check != -1819097133)
								{
									throw new IllegalStateException();
								}

								inside = true;
							}
							else
							{
								inside = false;
							}
						}
						else
						{
							inside = false;
						}
					}
					else
					{
						inside = false;
					}

					boolean mouseInside = inside;
					// ContentType 1337 and 1338 widgets end their handling in this branch. They
					// get no key bindings, scripts or recursion into children.
					if (1337 == 1929640649 * widget.contentType)
					{
						if (check != -1819097133)
						{
							return;
						}

						// Nothing is offered for this content while the viewport is hidden or a
						// menu is open, and the widget is left entirely.
						if (client.viewportHidden)
						{
							continue;
						}

						if (check != -1819097133)
						{
							return;
						}

						if (client.menuOpen)
						{
							continue;
						}

						if (check != -1819097133)
						{
							throw new IllegalStateException();
						}

						if (mouseInside)
						{
							if (check != -1819097133)
							{
								throw new IllegalStateException();
							}

							// Menu options are built from the pointer position and the top-left
							// corner of the clipped rectangle.
							MapRegion.addMenuOptions(pointerX, pointerY, left, top, (byte)87);
						}
					}
					else if (1338 == widget.contentType * 1929640649)
					{
						if (check != -1819097133)
						{
							throw new IllegalStateException();
						}

						// Receives the unclipped position, not the clip rectangle.
						IntegerCodec.handleMinimapClick(widget, x, y, 45098661);
					}
					else
					{
						// The world map widget is given the raw mouse position, the hit result and
						// its full size on every frame, before the menu check below.
						if (widget.contentType * 1929640649 == 1400)
						{
							if (check != -1819097133)
							{
								throw new IllegalStateException();
							}

							WorldMapHolder.worldMap.updateMouse(-493092611 * GameState2.mouseX, -1383373793 * GameState2.mouseY, mouseInside, x, y, widget.width * -75340697, -2125257181 * widget.height, 2116125643);
						}

						// Hover handling is suppressed while a menu is open. The world map gets
						// absolute pointer coordinates, while any other widget gets the pointer
						// relative to its own top-left.
						if (!client.menuOpen)
						{
							if (check != -1819097133)
							{
								throw new IllegalStateException();
							}

							if (mouseInside)
							{
								if (1400 == 1929640649 * widget.contentType)
								{
									WorldMapHolder.worldMap.handleHover(x, y, -75340697 * widget.width, -2125257181 * widget.height, pointerX, pointerY, (byte) -102);
								}
								else
								{
									ChatMessage.handleMessageEvents(widget, pointerX - x, pointerY - y, -1019531565);
								}
							}
						}

						if (keysActive)
						{
							if (check != -1819097133)
							{
								return;
							}

							// Each index of keyCodes is one bound option, and its row lists
							// alternative key codes; the first code that passes all checks
							// triggers the option once and ends the row.
							for (int option = 0; option < widget.keyCodes.length; ++option)
							{
								if (check != -1819097133)
								{
									return;
								}

								boolean matched = false;
								boolean triggered = false;
								if (!matched && null != widget.keyCodes[option])
								{
									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}

									for (int keyIndex = 0; keyIndex < widget.keyCodes[option].length; ++keyIndex)
									{
										if (check != -1819097133)
										{
											throw new IllegalStateException();
										}

										// A held key only counts once keyNextCycles exists, which
										// happens after the option's first trigger. Before that,
										// only a code accepted by PlayerSync.containsPlayerIndex
										// can start it.
										boolean keyDown = false;
										if (widget.keyNextCycles != null)
										{
											if (check != -1819097133)
											{
												throw new IllegalStateException();
											}

											keyDown = KeyboardState.pressed[widget.keyCodes[option][keyIndex]];
										}

										if (!PlayerSync.containsPlayerIndex(widget.keyCodes[option][keyIndex], -418956614))
										{
											if (check != -1819097133)
											{
												return;
											}

											if (!keyDown)
											{
												continue;
											}

											if (check != -1819097133)
											{
												throw new IllegalStateException();
											}
										}

										// A code counts as matched even if the repeat is not due
										// yet. In that case the row stops without triggering, and
										// the repeat schedule kept for the option is not reset.
										matched = true;
										if (null != widget.keyNextCycles)
										{
											if (check != -1819097133)
											{
												throw new IllegalStateException();
											}

											if (widget.keyNextCycles[option] > 1130810935 * client.cycle)
											{
												break;
											}

											if (check != -1819097133)
											{
												throw new IllegalStateException();
											}
										}

										// Modifier bit 8 rejects the key while any of slots 86, 82
										// or 81 is held. Bits 2, 1 and 4 demand slot 86, 82 or 81
										// respectively, and a failed demand moves on to the next
										// alternative code.
										byte modifiers = widget.keyModifiers[option][keyIndex];
										if (modifiers != 0)
										{
											if (check != -1819097133)
											{
												throw new IllegalStateException();
											}

											if (0 != (modifiers & 8))
											{
												if (check != -1819097133)
												{
													throw new IllegalStateException();
												}

												if (KeyboardState.pressed[86])
												{
													continue;
												}

												if (check != -1819097133)
												{
													throw new IllegalStateException();
												}

												if (KeyboardState.pressed[82])
												{
													continue;
												}

												if (check != -1819097133)
												{
													throw new IllegalStateException();
												}

												if (KeyboardState.pressed[81])
												{
													if (check != -1819097133)
													{
														throw new IllegalStateException();
													}
													continue;
												}
											}

											if ((modifiers & 2) != 0)
											{
												if (check != -1819097133)
												{
													throw new IllegalStateException();
												}

												if (!KeyboardState.pressed[86])
												{
													if (check != -1819097133)
													{
														return;
													}
													continue;
												}
											}

											if ((modifiers & 1) != 0 && !KeyboardState.pressed[82])
											{
												if (check != -1819097133)
												{
													return;
												}
												continue;
											}

											if ((modifiers & 4) != 0)
											{
												if (check != -1819097133)
												{
													return;
												}

												if (!KeyboardState.pressed[81])
												{
													if (check != -1819097133)
													{
														return;
													}
													continue;
												}
											}
										}

										triggered = true;
										break;
									}
								}

								// Options 0 to 9 invoke widget option option+1 with the widget id,
								// child index and item id. Option 10 instead selects the widget as
								// the pending target action, and higher indexes only update their
								// repeat schedule.
								if (triggered)
								{
									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}

									if (option < 10)
									{
										if (check != -1819097133)
										{
											return;
										}

										PointRenderer.invokeWidgetOption(option + 1, 1532053467 * widget.id, widget.childIndex * 94060767, widget.itemId * -2118409911, "", -870187769);
									}
									else if (option == 10)
									{
										IconRenderer.clearSelection(-1931279198);
										ScrollMode.enterRegion(widget.id * 1532053467, widget.childIndex * 94060767, FlagBits.getCodeBits(ByteUtil.getValue(widget, -2102778814)), widget.itemId * -2118409911, (byte) -113);
										// The target action text comes from
										// CacheTable.extractText, and Labels.defaultAction is used
										// when it returns null.
										client.selectedAction = CacheTable.extractText(widget, (byte) -51);
										if (client.selectedAction == null)
										{
											if (check != -1819097133)
											{
												return;
											}

											client.selectedAction = Labels.defaultAction;
										}

										client.selectedName = widget.targetName + FrameSet.formatColor(16777215, -135556526);
									}

									// Both schedule arrays are created lazily with one slot per
									// option, so they stay null for widgets whose keys never
									// triggered.
									int delay = widget.keyRepeatDelays[option];
									if (widget.keyNextCycles == null)
									{
										widget.keyNextCycles = new int[widget.keyCodes.length];
									}

									if (null == widget.keyInitialDelays)
									{
										widget.keyInitialDelays = new int[widget.keyCodes.length];
									}

									// The first trigger adds the initial delay, and later triggers
									// add only the repeat delay. Example: cycle 100, delay 5,
									// initial 20 sets the next firing to 125; firing at 125 then
									// sets 130. A zero delay stores Integer.MAX_VALUE, so the
									// option fires once per press.
									if (0 != delay)
									{
										if (widget.keyNextCycles[option] == 0)
										{
											if (check != -1819097133)
											{
												return;
											}

											widget.keyNextCycles[option] = widget.keyInitialDelays[option] + (delay + client.cycle * 1130810935);
										}
										else
										{
											widget.keyNextCycles[option] = client.cycle * 1130810935 + delay;
										}
									}
									else
									{
										widget.keyNextCycles[option] = Integer.MAX_VALUE;
									}
								}

								// An option whose keys all failed resets to 0, so the next press
								// is treated as a first press and gets the initial delay again.
								if (matched == false && widget.keyNextCycles != null)
								{
									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}

									widget.keyNextCycles[option] = 0;
								}
							}
						}

						// Everything below until the non-event-driven block runs only for
						// event-driven widgets, and hovering there always uses the live mouse
						// position, unlike the click-or-mouse pointer used above.
						if (widget.eventDriven)
						{
							boolean hovering;
							if (GameState2.mouseX * -493092611 >= left)
							{
								if (check != -1819097133)
								{
									throw new IllegalStateException();
								}

								if (-1383373793 * GameState2.mouseY >= top)
								{
									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}

									if (GameState2.mouseX * -493092611 < right)
									{
										if (check != -1819097133)
										{
											return;
										}

										if (-1383373793 * GameState2.mouseY < bottom)
										{
											hovering = true;
										}
										else
										{
											hovering = false;
										}
									}
									else
									{
										hovering = false;
									}
								}
								else
								{
									hovering = false;
								}
							}
							else
							{
								hovering = false;
							}

							// Holding needs the widget to be hovered and button 1 down; button 4
							// counts as well unless InputConfig.oneMouseButton is set.
							boolean holding = false;

							boolean clicked;
							holdCheck:
							{
								if (793567275 * GameState2.heldButton != 1)
								{
									if (InputConfig.oneMouseButton)
									{
										break holdCheck;
									}

									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}

									if (GameState2.heldButton * 793567275 != 4)
									{
										break holdCheck;
									}

									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}
								}

								if (hovering)
								{
									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}
									holding = true;
								}
							}

							// Clicked uses the same button rule with the button pressed this
							// frame, but tests the recorded click position against the rectangle
							// rather than hovering.
							clicked = false;

							clickCheck:
							{
								if (1 != GameState2.clickButton * -1358279153)
								{
									if (InputConfig.oneMouseButton)
									{
										break clickCheck;
									}

									if (-1358279153 * GameState2.clickButton != 4)
									{
										break clickCheck;
									}

									if (check != -1819097133)
									{
										return;
									}
								}

								if (GameState2.clickX * -1481741683 >= left)
								{
									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}

									if (-1779789351 * GameState2.clickY >= top && -1481741683 * GameState2.clickX < right && -1779789351 * GameState2.clickY < bottom)
									{
										if (check != -1819097133)
										{
											throw new IllegalStateException();
										}
										clicked = true;
									}
								}
							}

							if (clicked)
							{
								if (check != -1819097133)
								{
									throw new IllegalStateException();
								}

								// The click is passed on relative to the widget's unclipped
								// top-left corner.
								ScriptTokens.applyDefinition(widget, -1481741683 * GameState2.clickX - x, -1779789351 * GameState2.clickY - y, (short) -5579);
							}

							if (1400 == widget.contentType * 1929640649)
							{
								if (check != -1819097133)
								{
									throw new IllegalStateException();
								}

								// The world map gets hold and click only when the live mouse is
								// also over the widget.
								WorldMapHolder.worldMap.handleClick(pointerX, pointerY, holding & hovering, clicked & hovering, (byte) 69);
							}

							// While something is dragged, the last other widget under the mouse
							// whose ByteUtil.getValue passes ShapeMasks.isFlagBit20Set becomes the
							// drop target.
							if (null != client.draggedWidget)
							{
								if (check != -1819097133)
								{
									throw new IllegalStateException();
								}

								if (client.draggedWidget != widget)
								{
									if (check != -1819097133)
									{
										return;
									}

									if (hovering)
									{
										if (check != -1819097133)
										{
											return;
										}

										if (ShapeMasks.isFlagBit20Set(ByteUtil.getValue(widget, -1988158246), (short) 180))
										{
											client.dropTarget = widget;
										}
									}
								}
							}

							// The drag parent's absolute position is stored for the drag code,
							// mirroring the draggedWidget record above.
							if (client.dragParent == widget)
							{
								if (check != -1819097133)
								{
									throw new IllegalStateException();
								}

								client.dragParentDrawn = true;
								client.dragParentX = 2138359263 * x;
								client.dragParentY = y * -486049861;
							}

							// All script queuing below needs hasListener; widgets without it only
							// get the hit tests, world map and drag bookkeeping.
							if (widget.hasListener)
							{
								if (check != -1819097133)
								{
									throw new IllegalStateException();
								}

								// A scroll event is queued before the suppression step below, so
								// scrolling still reaches a hovered widget during a drag or with a
								// menu open; the scroll amount travels in delayTicks.
								if (hovering && 652578349 * client.scrollRotation != 0)
								{
									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}

									if (widget.onScroll != null)
									{
										if (check != -1819097133)
										{
											throw new IllegalStateException();
										}

										ScriptEvent event = new ScriptEvent();
										event.isRunning = true;
										event.source = widget;
										event.delayTicks = -584764271 * client.scrollRotation;
										event.arguments = widget.onScroll;
										client.scriptEvents.addLast(event);
									}
								}

								// During a drag, with a pending menu, or with a menu open,
								// clicked, holding and hovering are all forced false. The press
								// and hover state then unwinds through the release and leave
								// handlers below.
								if (client.draggedWidget == null)
								{
									if (check != -1819097133)
									{
										return;
									}

									if (null == ByteUtil.pendingMenu)
									{
										if (check != -1819097133)
										{
											throw new IllegalStateException();
										}

										if (client.menuOpen)
										{
											if (check != -1819097133)
											{
												throw new IllegalStateException();
											}

											clicked = false;
											holding = false;
											hovering = false;
										}
									}
									else
									{
										clicked = false;
										holding = false;
										hovering = false;
									}
								}
								else
								{
									clicked = false;
									holding = false;
									hovering = false;
								}

								// The press flow runs in a fixed order within one frame. A fresh
								// click sets pressed and queues onClick at the click point.
								// onClickRepeat can fire in the same frame if the button is still
								// held. Losing the hold clears pressed and queues onRelease.
								if (!widget.pressed)
								{
									if (check != -1819097133)
									{
										return;
									}

									if (clicked)
									{
										widget.pressed = true;
										if (null != widget.onClick)
										{
											if (check != -1819097133)
											{
												throw new IllegalStateException();
											}

											ScriptEvent event = new ScriptEvent();
											event.isRunning = true;
											event.source = widget;
											event.mouseX = 1672904819 * (-1481741683 * GameState2.clickX - x);
											event.delayTicks = -1681497483 * (-1779789351 * GameState2.clickY - y);
											event.arguments = widget.onClick;
											client.scriptEvents.addLast(event);
										}
									}
								}

								if (widget.pressed)
								{
									if (check != -1819097133)
									{
										return;
									}

									if (holding && null != widget.onClickRepeat)
									{
										if (check != -1819097133)
										{
											return;
										}

										ScriptEvent event = new ScriptEvent();
										event.isRunning = true;
										event.source = widget;
										event.mouseX = (-493092611 * GameState2.mouseX - x) * 1672904819;
										event.delayTicks = (-1383373793 * GameState2.mouseY - y) * -1681497483;
										event.arguments = widget.onClickRepeat;
										client.scriptEvents.addLast(event);
									}
								}

								if (widget.pressed)
								{
									if (check != -1819097133)
									{
										return;
									}

									if (!holding)
									{
										if (check != -1819097133)
										{
											throw new IllegalStateException();
										}

										widget.pressed = false;
										if (widget.onRelease != null)
										{
											if (check != -1819097133)
											{
												throw new IllegalStateException();
											}

											ScriptEvent event = new ScriptEvent();
											event.isRunning = true;
											event.source = widget;
											event.mouseX = (GameState2.mouseX * -493092611 - x) * 1672904819;
											event.delayTicks = -1681497483 * (-1383373793 * GameState2.mouseY - y);
											event.arguments = widget.onRelease;
											// Release and leave events go to exitEvents, a
											// separate list from scriptEvents, so the
											// click-consuming cancellation above never removes
											// them.
											client.exitEvents.addLast(event);
										}
									}
								}

								// onHold depends only on holding, not on pressed, so it also fires
								// for a hold that started outside the widget and moved onto it.
								if (holding)
								{
									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}

									if (widget.onHold != null)
									{
										if (check != -1819097133)
										{
											throw new IllegalStateException();
										}

										ScriptEvent event = new ScriptEvent();
										event.isRunning = true;
										event.source = widget;
										event.mouseX = (GameState2.mouseX * -493092611 - x) * 1672904819;
										event.delayTicks = (-1383373793 * GameState2.mouseY - y) * -1681497483;
										event.arguments = widget.onHold;
										client.scriptEvents.addLast(event);
									}
								}

								// Entering sets hovered before the onMouseOver check, so the entry
								// frame queues both onMouseEnter and onMouseOver.
								if (!widget.hovered && hovering)
								{
									if (check != -1819097133)
									{
										return;
									}

									widget.hovered = true;
									if (null != widget.onMouseEnter)
									{
										if (check != -1819097133)
										{
											throw new IllegalStateException();
										}

										ScriptEvent event = new ScriptEvent();
										event.isRunning = true;
										event.source = widget;
										event.mouseX = (-493092611 * GameState2.mouseX - x) * 1672904819;
										event.delayTicks = (-1383373793 * GameState2.mouseY - y) * -1681497483;
										event.arguments = widget.onMouseEnter;
										client.scriptEvents.addLast(event);
									}
								}

								if (widget.hovered)
								{
									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}

									if (hovering)
									{
										if (check != -1819097133)
										{
											throw new IllegalStateException();
										}

										if (null != widget.onMouseOver)
										{
											ScriptEvent event = new ScriptEvent();
											event.isRunning = true;
											event.source = widget;
											event.mouseX = 1672904819 * (-493092611 * GameState2.mouseX - x);
											event.delayTicks = (-1383373793 * GameState2.mouseY - y) * -1681497483;
											event.arguments = widget.onMouseOver;
											client.scriptEvents.addLast(event);
										}
									}
								}

								if (widget.hovered && !hovering)
								{
									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}

									widget.hovered = false;
									if (null != widget.onMouseLeave)
									{
										if (check != -1819097133)
										{
											throw new IllegalStateException();
										}

										ScriptEvent event = new ScriptEvent();
										event.isRunning = true;
										event.source = widget;
										event.mouseX = (-493092611 * GameState2.mouseX - x) * 1672904819;
										event.delayTicks = -1681497483 * (-1383373793 * GameState2.mouseY - y);
										event.arguments = widget.onMouseLeave;
										client.exitEvents.addLast(event);
									}
								}

								// onFrame is queued every pass into frameEvents, without
								// isRunning, so the click cancellation never removes it.
								if (null != widget.onFrame)
								{
									if (check != -1819097133)
									{
										return;
									}

									ScriptEvent event = new ScriptEvent();
									event.source = widget;
									event.arguments = widget.onFrame;
									client.frameEvents.addLast(event);
								}

								if (null != widget.onVarChange)
								{
									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}

									// Changes are counted by client.varChangeCount, and each
									// widget remembers the count it last saw. When the count is
									// ahead, the widget's triggers are matched against the ring of
									// recent changes. With no trigger list the event fires on any
									// change.
									if (-912002373 * client.varChangeCount > 1691925671 * widget.lastVarChange)
									{
										if (check != -1819097133)
										{
											return;
										}

										varCheck:
										{
											if (widget.varTriggers != null)
											{
												if (check != -1819097133)
												{
													return;
												}

												// only the last 32 changes are kept, so older ones fire unconditionally
												if (-912002373 * client.varChangeCount - widget.lastVarChange * 1691925671 <= 32)
												{
													varSearch:
													for (int position = widget.lastVarChange * 1691925671; position < -912002373 * client.varChangeCount; ++position)
													{
														if (check != -1819097133)
														{
															throw new IllegalStateException();
														}

														// Positions map into a 32-slot ring. Example:
														// lastVarChange 40 and count 45 scan positions 40 to
														// 44, which are slots 8 to 12, and the first listed
														// var found queues a single event.
														int changed = client.changedVars[position & 31];

														for (int trigger = 0; trigger < widget.varTriggers.length; ++trigger)
														{
															if (check != -1819097133)
															{
																throw new IllegalStateException();
															}

															if (changed == widget.varTriggers[trigger])
															{
																ScriptEvent event = new ScriptEvent();
																event.source = widget;
																event.arguments = widget.onVarChange;
																client.scriptEvents.addLast(event);
																break varSearch;
															}
														}
													}
													break varCheck;
												}

												if (check != -1819097133)
												{
													throw new IllegalStateException();
												}
											}

											ScriptEvent event = new ScriptEvent();
											event.source = widget;
											event.arguments = widget.onVarChange;
											client.scriptEvents.addLast(event);
										}

										// Updated whether or not an event fired, so each change is
										// examined at most once per widget.
										widget.lastVarChange = client.varChangeCount * 1823160269;
									}
								}

								// Same scheme as the var check, over client.changedInvs and
								// lastInvChange.
								if (null != widget.onInvChange)
								{
									if (check != -1819097133)
									{
										return;
									}

									if (client.invChangeCount * -392982617 > widget.lastInvChange * 717903213)
									{
										if (check != -1819097133)
										{
											return;
										}

										invCheck:
										{
											if (null != widget.invTriggers)
											{
												if (check != -1819097133)
												{
													throw new IllegalStateException();
												}

												if (-392982617 * client.invChangeCount - 717903213 * widget.lastInvChange <= 32)
												{
													invSearch:
													for (int position = 717903213 * widget.lastInvChange; position < client.invChangeCount * -392982617; ++position)
													{
														if (check != -1819097133)
														{
															throw new IllegalStateException();
														}

														int changed = client.changedInvs[position & 31];

														for (int trigger = 0; trigger < widget.invTriggers.length; ++trigger)
														{
															if (check != -1819097133)
															{
																throw new IllegalStateException();
															}

															if (changed == widget.invTriggers[trigger])
															{
																if (check != -1819097133)
																{
																	throw new IllegalStateException();
																}

																ScriptEvent event = new ScriptEvent();
																event.source = widget;
																event.arguments = widget.onInvChange;
																client.scriptEvents.addLast(event);
																break invSearch;
															}
														}
													}
													break invCheck;
												}

												if (check != -1819097133)
												{
													throw new IllegalStateException();
												}
											}

											ScriptEvent event = new ScriptEvent();
											event.source = widget;
											event.arguments = widget.onInvChange;
											client.scriptEvents.addLast(event);
										}

										widget.lastInvChange = -62975773 * client.invChangeCount;
									}
								}

								// Same scheme again over changedStats, with both the handler and
								// the counter test in one condition, so lastStatChange only
								// advances for widgets that have onStatChange.
								if (null != widget.onStatChange && client.statChangeCount * -842750463 > widget.lastStatChange * 989290657)
								{
									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}

									statCheck:
									{
										if (widget.statTriggers != null)
										{
											if (-842750463 * client.statChangeCount - 989290657 * widget.lastStatChange <= 32)
											{
												statSearch:
												for (int position = widget.lastStatChange * 989290657; position < -842750463 * client.statChangeCount; ++position)
												{
													int changed = client.changedStats[position & 31];

													for (int trigger = 0; trigger < widget.statTriggers.length; ++trigger)
													{
														if (widget.statTriggers[trigger] == changed)
														{
															if (check != -1819097133)
															{
																throw new IllegalStateException();
															}

															ScriptEvent event = new ScriptEvent();
															event.source = widget;
															event.arguments = widget.onStatChange;
															client.scriptEvents.addLast(event);
															break statSearch;
														}
													}
												}
												break statCheck;
											}

											if (check != -1819097133)
											{
												throw new IllegalStateException();
											}
										}

										ScriptEvent event = new ScriptEvent();
										event.source = widget;
										event.arguments = widget.onStatChange;
										client.scriptEvents.addLast(event);
									}

									widget.lastStatChange = 2064083297 * client.statChangeCount;
								}

								// Six transmit counters are each compared with one shared
								// lastTransmitCycle mark, and a handler is queued when its counter
								// is ahead.
								if (client.chatTransmitCycle * 1755181415 > widget.lastTransmitCycle * -1318677179 && widget.onChatTransmit != null)
								{
									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}

									ScriptEvent event = new ScriptEvent();
									event.source = widget;
									event.arguments = widget.onChatTransmit;
									client.scriptEvents.addLast(event);
								}

								if (client.friendTransmitCycle * 1884992439 > widget.lastTransmitCycle * -1318677179)
								{
									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}

									if (widget.onFriendTransmit != null)
									{
										if (check != -1819097133)
										{
											throw new IllegalStateException();
										}

										ScriptEvent event = new ScriptEvent();
										event.source = widget;
										event.arguments = widget.onFriendTransmit;
										client.scriptEvents.addLast(event);
									}
								}

								if (-1073959107 * client.clanTransmitCycle > widget.lastTransmitCycle * -1318677179)
								{
									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}

									if (null != widget.onClanTransmit)
									{
										if (check != -1819097133)
										{
											return;
										}

										ScriptEvent event = new ScriptEvent();
										event.source = widget;
										event.arguments = widget.onClanTransmit;
										client.scriptEvents.addLast(event);
									}
								}

								if (client.stockTransmitCycle * 1920180329 > widget.lastTransmitCycle * -1318677179)
								{
									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}

									if (widget.onStockTransmit != null)
									{
										if (check != -1819097133)
										{
											throw new IllegalStateException();
										}

										ScriptEvent event = new ScriptEvent();
										event.source = widget;
										event.arguments = widget.onStockTransmit;
										client.scriptEvents.addLast(event);
									}
								}

								if (-1554074511 * client.miscTransmitCycle > widget.lastTransmitCycle * -1318677179 && widget.onMiscTransmit != null)
								{
									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}

									ScriptEvent event = new ScriptEvent();
									event.source = widget;
									event.arguments = widget.onMiscTransmit;
									client.scriptEvents.addLast(event);
								}

								if (client.groupTransmitCycle * -600377077 > widget.lastTransmitCycle * -1318677179)
								{
									if (check != -1819097133)
									{
										return;
									}

									if (widget.onGroupTransmit != null)
									{
										if (check != -1819097133)
										{
											throw new IllegalStateException();
										}

										ScriptEvent event = new ScriptEvent();
										event.source = widget;
										event.arguments = widget.onGroupTransmit;
										client.scriptEvents.addLast(event);
									}
								}

								// The shared mark is refreshed from client.transmitCycle every
								// pass, even for widgets without transmit handlers.
								widget.lastTransmitCycle = 1752958901 * client.transmitCycle;
								// One onKey event is queued per key typed this frame, carrying
								// that key's code and character in order.
								if (null != widget.onKey)
								{
									if (check != -1819097133)
									{
										return;
									}

									for (int key = 0; key < client.typedKeyCount * 1773187299; ++key)
									{
										if (check != -1819097133)
										{
											throw new IllegalStateException();
										}

										ScriptEvent event = new ScriptEvent();
										event.source = widget;
										event.typedKeyCode = client.typedKeyCodes[key] * -1750039429;
										event.typedKeyChar = client.typedKeyChars[key] * 564163037;
										event.arguments = widget.onKey;
										client.scriptEvents.addLast(event);
									}
								}
							}
						}

						// Non-event-driven widgets do nothing more, not even recurse into
						// children, while a widget is dragged, a menu is pending or a menu is
						// open.
						if (!widget.eventDriven)
						{
							if (check != -1819097133)
							{
								throw new IllegalStateException();
							}

							if (client.draggedWidget != null)
							{
								continue;
							}

							if (check != -1819097133)
							{
								throw new IllegalStateException();
							}

							if (null != ByteUtil.pendingMenu)
							{
								continue;
							}

							if (check != -1819097133)
							{
								throw new IllegalStateException();
							}

							if (client.menuOpen)
							{
								if (check != -1819097133)
								{
									return;
								}
								continue;
							}

							// A widget with a hover target index or non-zero hoverMode under the
							// mouse sets CollisionMap.cache. It uses the sibling at that index in
							// the same array, or the widget itself when the index is negative, and
							// this is the widget the hidden check above lets through.
							if ((-1020277937 * widget.hoverTargetIndex >= 0 || widget.hoverMode * -583623665 != 0) && -493092611 * GameState2.mouseX >= left)
							{
								if (check != -1819097133)
								{
									throw new IllegalStateException();
								}

								if (-1383373793 * GameState2.mouseY >= top)
								{
									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}

									if (-493092611 * GameState2.mouseX < right && -1383373793 * GameState2.mouseY < bottom)
									{
										if (check != -1819097133)
										{
											return;
										}

										if (-1020277937 * widget.hoverTargetIndex >= 0)
										{
											CollisionMap.cache = widgets[widget.hoverTargetIndex * -1020277937];
										}
										else
										{
											CollisionMap.cache = widget;
										}
									}
								}
							}

							// A type 8 widget under the mouse is stored in ScriptOps.nextTask, and
							// the last such widget in array order wins.
							if (8 == widget.type * 1914677931)
							{
								if (check != -1819097133)
								{
									throw new IllegalStateException();
								}

								if (-493092611 * GameState2.mouseX >= left)
								{
									if (check != -1819097133)
									{
										throw new IllegalStateException();
									}

									if (GameState2.mouseY * -1383373793 >= top && -493092611 * GameState2.mouseX < right)
									{
										if (check != -1819097133)
										{
											throw new IllegalStateException();
										}

										if (-1383373793 * GameState2.mouseY < bottom)
										{
											if (check != -1819097133)
											{
												return;
											}

											ScriptOps.nextTask = widget;
										}
									}
								}
							}

							// Content taller than the widget gets scroll drag handling positioned
							// at the right edge, x plus width.
							if (widget.scrollHeight * -519746393 > widget.height * -2125257181)
							{
								WorldPoint.handleDragMovement(widget, x + -75340697 * widget.width, y, widget.height * -2125257181, widget.scrollHeight * -519746393, -493092611 * GameState2.mouseX, -1383373793 * GameState2.mouseY, (byte) -69);
							}
						}

						if (widget.type * 1914677931 == 0)
						{
							if (check != -1819097133)
							{
								throw new IllegalStateException();
							}

							// Containers recurse twice: once into this same array for their flat
							// children and once into the separate children array. Both calls use
							// this widget's clipped rectangle and its position shifted back by its
							// scroll offsets, and always pass the required check value.
							updateEntities(widgets, widget.id * 1532053467, left, top, right, bottom, x - widget.scrollX * 1010580353, y - widget.scrollY * 1724100971, -1819097133);
							Widget[] children = widget.children;
							if (widget.children != null)
							{
								if (check != -1819097133)
								{
									throw new IllegalStateException();
								}

								updateEntities(children, widget.id * 1532053467, left, top, right, bottom, x - 1010580353 * widget.scrollX, y - widget.scrollY * 1724100971, -1819097133);
							}

							// A widget entry registered under this id is processed after its
							// children. When its index is 0, the mouse is inside and no menu is
							// open, it first cancels running events and the drag the same way as a
							// click-consuming widget.
							WidgetEntry entry = (WidgetEntry)client.widgetEntries.get(widget.id * 1532053467);
							if (entry != null)
							{
								if (check != -1819097133)
								{
									throw new IllegalStateException();
								}

								if (-109575985 * entry.index == 0)
								{
									if (check != -1819097133)
									{
										return;
									}

									if (GameState2.mouseX * -493092611 >= left)
									{
										if (check != -1819097133)
										{
											throw new IllegalStateException();
										}

										if (-1383373793 * GameState2.mouseY >= top)
										{
											if (check != -1819097133)
											{
												return;
											}

											if (GameState2.mouseX * -493092611 < right)
											{
												if (check != -1819097133)
												{
													throw new IllegalStateException();
												}

												if (GameState2.mouseY * -1383373793 < bottom && !client.menuOpen)
												{
													if (check != -1819097133)
													{
														throw new IllegalStateException();
													}

													for (ScriptEvent event = (ScriptEvent)client.scriptEvents.takeFirstNode(); event != null; event = (ScriptEvent)client.scriptEvents.stepForward())
													{
														if (check != -1819097133)
														{
															throw new IllegalStateException();
														}

														if (event.isRunning)
														{
															if (check != -1819097133)
															{
																throw new IllegalStateException();
															}

															event.removeFromList();
															event.source.hovered = false;
														}
													}

													if (0 == 41408299 * ByIdComparator.dragCounter)
													{
														if (check != -1819097133)
														{
															throw new IllegalStateException();
														}

														client.draggedWidget = null;
														client.dragParent = null;
													}

													if (!client.menuOpen)
													{
														if (check != -1819097133)
														{
															throw new IllegalStateException();
														}

														CacheKey.closeMenu(1542752856);
													}
												}
											}
										}
									}
								}

								// Runs for every found entry, whatever its index, with the clip
								// rectangle and the unclipped position.
								ScriptRunner.processOp(entry.widgetId * -228767789, left, top, right, bottom, x, y, 519579964);
							}
						}
					}
				}
			}
		}
		catch (RuntimeException e)
		{
			throw IntegerCodec.wrapException(e, "z.jr(" + ')');
		}
	}

	/**
	 * Another non-blocking check on the latest future, identical to isDone.
	 */
	public boolean hasFinished()
	{
		return future.isDone();
	}

	/**
	 * Builds the worker and starts processing immediately. buffer and transformer are fixed for
	 * the life of the object and reused by every later submit.
	 */
	public ScriptFileOps(PacketBuffer buffer, Transformer transformer)
	{
		try
		{
			// The executor must exist before submitTask, which dereferences it.
			executor = Executors.newSingleThreadExecutor();
			this.buffer = buffer;
			this.transformer = transformer;
			this.submitTask(2093000238);
		}
		catch (RuntimeException e)
		{
			throw IntegerCodec.wrapException(e, "z.<init>(" + ')');
		}
	}

	/**
	 * Same as startTask: queues a fresh DeferredCall behind any running one and repoints future at
	 * it.
	 */
	void restartTask()
	{
		future = executor.submit(new DeferredCall(this, buffer, transformer));
	}

	/**
	 * Identical re-submission; getResult afterwards waits for this newest task.
	 */
	void relaunchTask()
	{
		future = executor.submit(new DeferredCall(this, buffer, transformer));
	}

	/**
	 * Adds one active, non-hidden player entity to the scene for the current plane. Entities
	 * outside the 104 by 104 tile area are left out, and an entity whose attached model is live is
	 * added with that model. This method throws or returns when check equals -469122745, so
	 * callers must pass any other value.
	 */
	static void processMapObject(PlayerEntity entity, boolean checkIdle, int check)
	{
		try
		{
			if (entity != null && entity.isActive((byte)1))
			{
				if (check == -469122745)
				{
					throw new IllegalStateException();
				}

				if (!entity.hidden)
				{
					if (check == -469122745)
					{
						throw new IllegalStateException();
					}

					// lowPriority is cleared first and only set again below for idle entities in a
					// crowded scene.
					entity.lowPriority = false;

					idleCheck:
					{
						crowdCheck:
						{
							// In low detail more than 50 active entities counts as crowded;
							// otherwise the limit is 200. Only a crowded scene with checkIdle set
							// marks entities whose current animation equals their idle animation.
							if (client.lowDetail)
							{
								if (check == -469122745)
								{
									return;
								}

								if (-1356497417 * SyncArrays.activeCount > 50)
								{
									break crowdCheck;
								}

								if (check == -469122745)
								{
									return;
								}
							}

							if (SyncArrays.activeCount * -1356497417 <= 200)
							{
								break idleCheck;
							}

							if (check == -469122745)
							{
								throw new IllegalStateException();
							}
						}

						if (checkIdle)
						{
							if (check == -469122745)
							{
								return;
							}

							if (entity.currentAnimation * -1977710907 == -137751655 * entity.idleAnimation)
							{
								entity.lowPriority = true;
							}
						}
					}

					// Coordinates are 128 units per tile, so shifting right by 7 gives the tile.
					// Example: x 6464 is tile 50 with remainder 64, the exact tile centre.
					int tileX = 744009553 * entity.x >> 7;
					int tileY = 2097901447 * entity.y >> 7;

					if (tileX >= 0)
					{
						if (check == -469122745)
						{
							throw new IllegalStateException();
						}

						if (tileX < 104)
						{
							if (check == -469122745)
							{
								throw new IllegalStateException();
							}

							if (tileY >= 0)
							{
								if (check == -469122745)
								{
									throw new IllegalStateException();
								}

								if (tileY < 104)
								{
									if (check == -469122745)
									{
										throw new IllegalStateException();
									}

									// The scene key is packed from the entity index alone with
									// zero position fields.
									long hash = MusicState.packHash(0, 0, 0, false, entity.index * 445698711, (byte)1);
									if (null != entity.attachedModel)
									{
										if (check == -469122745)
										{
											throw new IllegalStateException();
										}

										// The attached model is used only while cycle lies in
										// [modelStartCycle, modelEndCycle). The entity then always
										// gets normal priority and its model bounds, and returns
										// early, skipping the per-tile check below.
										if (1130810935 * client.cycle >= entity.modelStartCycle * 1724096507)
										{
											if (check == -469122745)
											{
												throw new IllegalStateException();
											}

											if (1130810935 * client.cycle < -691368709 * entity.modelEndCycle)
											{
												entity.lowPriority = false;
												entity.tileHeight = Lookup.getTileHeight(entity.x * 744009553, entity.y * 2097901447, -1785150485 * ClientState.plane, 1662722528) * -546284637;
												entity.renderCycle = client.cycle * -1076377435;
												SortKeyComparator.cachedEm.addEntityWithModel(ClientState.plane * -1785150485, 744009553 * entity.x, 2097901447 * entity.y, -287002613 * entity.tileHeight, 60, entity, entity.orientation * 2131261511, hash, entity.modelMinX * 1121860103, entity.modelMinY * -1904203447, -1087815703 * entity.modelMaxX, -910928239 * entity.modelMaxY);
												return;
											}
										}
									}

									// Only entities resting exactly on a tile centre take part in
									// the per-tile check; an off-centre entity is always added.
									if (64 == (entity.x * 744009553 & 127))
									{
										if (check == -469122745)
										{
											throw new IllegalStateException();
										}

										if (64 == (2097901447 * entity.y & 127))
										{
											if (check == -469122745)
											{
												throw new IllegalStateException();
											}

											// tileDrawn records the tileDrawnCycle in which a
											// centred entity was last placed on each tile. A
											// second centred entity on the same tile in the same
											// cycle is not added.
											if (client.tileDrawn[tileX][tileY] == 113367579 * client.tileDrawnCycle)
											{
												if (check == -469122745)
												{
													return;
												}

												return;
											}

											client.tileDrawn[tileX][tileY] = 113367579 * client.tileDrawnCycle;
										}
									}

									// The height is sampled at the entity's fine position on the
									// current plane, and renderCycle is stamped before the entity
									// is handed to the scene.
									entity.tileHeight = Lookup.getTileHeight(entity.x * 744009553, 2097901447 * entity.y, ClientState.plane * -1785150485, -449669902) * -546284637;
									entity.renderCycle = -1076377435 * client.cycle;
									SortKeyComparator.cachedEm.addEntity(ClientState.plane * -1785150485, 744009553 * entity.x, 2097901447 * entity.y, -287002613 * entity.tileHeight, 60, entity, 2131261511 * entity.orientation, hash, entity.renderFlag);
								}
							}
						}
					}
				}
			}
		}
		catch (RuntimeException e)
		{
			throw IntegerCodec.wrapException(e, "z.gd(" + ')');
		}
	}

	/**
	 * Queues a public chat packet holding message. Nothing is sent while Preferences.pvState is
	 * null.
	 */
	static final void sendPlayerMessage(String message, int check)
	{
		try
		{
			if (null == Preferences.pvState)
			{
				return;
			}

			BufferNode node = OrderComparator.createRecord(ParamType.publicMessage, client.packetWriter.target, -676210186);
			// The payload is one byte from ListReader.encodedLength(message) followed by the
			// string written by writeCStringTerm.
			node.buffer.writeByteRaw(ListReader.encodedLength(message, 1902097684), -238244279);
			node.buffer.writeCStringTerm(message, 914637380);
			client.packetWriter.enqueue(node, -220354332);
		}
		catch (RuntimeException e)
		{
			throw IntegerCodec.wrapException(e, "z.kc(" + ')');
		}
	}

	/**
	 * Same non-blocking check on the latest future as isDone and hasFinished.
	 */
	public boolean isComplete()
	{
		return future.isDone();
	}

	/**
	 * Asks to kick the player named name from the clan chat (script op 3617).
	 */
	static void submit(String name, int check)
	{
		// The record goes through client.connection rather than packetWriter; name must be
		// non-null because its length is read before anything is queued.
		BufferNode packet = OrderComparator.createRecord(ParamType.clanKick, client.connection.target, 1191401789);
		// The length byte is the name's char count plus one, written ahead of the string itself.
		packet.buffer.writeByteRaw(name.length() + 1, -238244279);
		packet.buffer.writeCStringTerm(name, 914637380);
		client.connection.enqueue(packet, -387999193);
	}
}
