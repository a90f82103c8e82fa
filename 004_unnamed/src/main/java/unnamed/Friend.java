/*
 * Orders friend-list entries and applies a chosen server's settings to global client state. Every
 * compare variant casts the other entry to Friend and hands it to compareRank, which ranks by
 * current server, non-zero world, muted, hidden and finally updateOrder. The ordering reads
 * client.currentServerId, so it depends on applyServerSettings, which overwrites that id along
 * with the mode, address, flags and two ports. Names are read through the RSName objects from
 * getRsName and getRsPrevName.
 */
package unnamed;

import net.runelite.rs.api.RSFriend;
import net.runelite.rs.api.RSName;

public class Friend extends ChatPlayer implements RSFriend {

    /**
     * The cast runs outside any try, so a non-Friend argument raises a plain ClassCastException,
     * not one passed through IntegerCodec.wrapException.
     */
    @Override
    public int compare(NameListEntry other) {
        return this.compareRank((Friend) other, 1984554738);
    }

    // Friends on the current server come first, then online ones, then by flags, then by rank.
    int compareRank(Friend other, int ignored) {
        // A negative result places this entry first. Each test compares fields only after
        // multiplying them by the fixed factors written here, never their raw values.
        try {
            // If exactly one entry's world matches currentServerId, that entry wins: this on the
            // current server against other on a different world gives -1.
            if (client.currentServerId * 2001872587 == this.world * 746026781) {
                if (ignored == 1648178530) {
                    throw new IllegalStateException();
                }
                if (other.world * 746026781 != 2001872587 * client.currentServerId) {
                    return -1;
                }
            }
            if (746026781 * other.world == 2001872587 * client.currentServerId) {
                if (ignored == 1648178530) {
                    throw new IllegalStateException();
                }
                if (client.currentServerId * 2001872587 != this.world * 746026781) {
                    if (ignored == 1648178530) {
                        throw new IllegalStateException();
                    }
                    return 1;
                }
            }
            // Next, an entry whose world product is non-zero comes before one whose product is
            // zero; two non-zero or two zero entries fall through.
            if (0 != this.world * 746026781) {
                if (ignored == 1648178530) {
                    throw new IllegalStateException();
                }
                if (0 == other.world * 746026781) {
                    if (ignored == 1648178530) {
                        throw new IllegalStateException();
                    }
                    return -1;
                }
            }
            if (0 != other.world * 746026781) {
                if (ignored == 1648178530) {
                    throw new IllegalStateException();
                }
                if (this.world * 746026781 == 0) {
                    if (ignored == 1648178530) {
                        throw new IllegalStateException();
                    }
                    return 1;
                }
            }
            // Muted entries sort before unmuted ones, and then hidden before not hidden; ties in
            // both fall through to updateOrder.
            if (this.muted) {
                if (ignored == 1648178530) {
                    throw new IllegalStateException();
                }
                if (!other.muted) {
                    return -1;
                }
            }
            if (!this.muted) {
                if (ignored == 1648178530) {
                    throw new IllegalStateException();
                }
                if (other.muted) {
                    if (ignored == 1648178530) {
                        throw new IllegalStateException();
                    }
                    return 1;
                }
            }
            if (this.hidden) {
                if (ignored == 1648178530) {
                    throw new IllegalStateException();
                }
                if (!other.hidden) {
                    if (ignored == 1648178530) {
                        throw new IllegalStateException();
                    }
                    return -1;
                }
            }
            if (!this.hidden) {
                if (ignored == 1648178530) {
                    throw new IllegalStateException();
                }
                if (other.hidden) {
                    if (ignored == 1648178530) {
                        throw new IllegalStateException();
                    }
                    return 1;
                }
            }
            // By now the two world products are both zero or both non-zero. With non-zero worlds
            // the order is ascending by updateOrder product, otherwise descending: products 3 and
            // 5 give -2 in the first case and 2 in the second.
            if (0 != this.world * 746026781) {
                if (ignored == 1648178530) {
                    throw new IllegalStateException();
                }
                return this.updateOrder * 2013337995 - 2013337995 * other.updateOrder;
            }
            return other.updateOrder * 2013337995 - this.updateOrder * 2013337995;
        } catch (RuntimeException e) {
            // RuntimeExceptions, including the NullPointerException from a null other, go to
            // IntegerCodec.wrapException, and its result is thrown.
            throw IntegerCodec.wrapException(e, "" + ')');
        }
    }

    /**
     * Unlike compare, the cast sits inside the try, so a ClassCastException is also passed through
     * IntegerCodec.wrapException.
     */
    @Override
    public int compareTo(NameListEntry other, int ignored) {
        try {
            return this.compareRank((Friend) other, 1565204806);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "" + ')');
        }
    }

    @Override
    public int compare2(NameListEntry other) {
        return this.compareRank((Friend) other, 1747130629);
    }

    /**
     * Makes server the active one: it updates the mode when it differs, stores the address, id and
     * flags in static fields, and derives the two connection ports. The id, flags and ports are
     * stored multiplied by the factors written here.
     */
    static void applyServerSettings(WorldEntry server, int check) {
        try {
            // ModeListener is notified only when the server's mode differs from
            // client.currentMode, and only after the new mode is stored.
            if (server.getMode(-2067877755) != client.currentMode) {
                if (check >= -145032220) {
                    throw new IllegalStateException();
                }
                client.currentMode = server.getMode(-1955260039);
                ModeListener.onModeChanged(server.getMode(-2005510003), (byte) 93);
            }

            SizeLevel.label = server.address;
            client.currentServerId = 1056234991 * server.id;
            client.currentServerFlags = -219829485 * server.flags;
            int port;
            // With an environment product of 0, the ports are fixed at 43594 and 443. Otherwise
            // both come from the id product; for example 5 gives 40005 and 50005.
            if (0 == client.environment * -341861453) {
                if (check >= -145032220) {
                    throw new IllegalStateException();
                }
                port = 43594;
            } else {
                port = 40000 + server.id * 1957394053;
            }

            Messages.primaryPort = port * 1189371059;
            if (0 == client.environment * -341861453) {
                if (check >= -145032220) {
                    throw new IllegalStateException();
                }
                port = 443;
            } else {
                port = server.id * 1957394053 + 50000;
            }

            client.secondaryPort = port * 680451905;
            // Derived from the stored primaryPort product, so this must run after primaryPort is
            // assigned.
            CameraController.cameraOffsetY = -97932161 * Messages.primaryPort;
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "" + ')');
        }
    }

    @Override
    public int compare4(NameListEntry other) {
        return this.compareRank((Friend) other, 1483184260);
    }

    @Override
    public int compare3(NameListEntry other) {
        return this.compareRank((Friend) other, 1646727598);
    }

    @Override
    public int compare2(Object other) {
        return this.compareRank((Friend) other, -1972586448);
    }

    @Override
    public int compare3(Object other) {
        return this.compareRank((Friend) other, -1488129347);
    }

    @Override
    public int compare(Object other) {
        return this.compareRank((Friend) other, -437677858);
    }

    /**
     * Same branch order and factors as compareRank, in one else-if chain with no guard checks or
     * exception wrapping. For example, two unmuted, unhidden entries on non-zero worlds other than
     * the current one compare by updateOrder ascending.
     */
    int compareBase(Friend other) {
        if (client.currentServerId * 2001872587 == this.world * 746026781 && other.world * 746026781 != 2001872587 * client.currentServerId) {
            return -1;
        } else if (746026781 * other.world == 2001872587 * client.currentServerId && client.currentServerId * 2001872587 != this.world * 746026781) {
            return 1;
        } else if (0 != this.world * 746026781 && 0 == other.world * 746026781) {
            return -1;
        } else if (0 != other.world * 746026781 && this.world * 746026781 == 0) {
            return 1;
        } else if (this.muted && !other.muted) {
            return -1;
        } else if (!this.muted && other.muted) {
            return 1;
        } else if (this.hidden && !other.hidden) {
            return -1;
        } else if (!this.hidden && other.hidden) {
            return 1;
        } else {
            return 0 != this.world * 746026781 ? this.updateOrder * 2013337995 - 2013337995 * other.updateOrder : other.updateOrder * 2013337995 - this.updateOrder * 2013337995;
        }
    }

    /**
     * Follows compareBase's branch order, using the factors written in each test.
     */
    int compareAlt(Friend other) {
        if (client.currentServerId * 2001872587 == this.world * -1143536698 && other.world * 1278205667 != 2001872587 * client.currentServerId) {
            return -1;
        } else if (746026781 * other.world == 1216698884 * client.currentServerId && client.currentServerId * -447241010 != this.world * -224635064) {
            return 1;
        } else if (0 != this.world * 746026781 && 0 == other.world * 450531112) {
            return -1;
        } else if (0 != other.world * 359147104 && this.world * 746026781 == 0) {
            return 1;
        } else if (this.muted && !other.muted) {
            return -1;
        } else if (!this.muted && other.muted) {
            return 1;
        } else if (this.hidden && !other.hidden) {
            return -1;
        } else if (!this.hidden && other.hidden) {
            return 1;
        } else {
            return 0 != this.world * -1730123700 ? this.updateOrder * 2013337995 - 736796479 * other.updateOrder : other.updateOrder * 2013337995 - this.updateOrder * -552804525;
        }
    }

    /**
     * Also casts inside the try, so a non-Friend argument is wrapped with the tag given here.
     */
    @Override
    public int compareTo(Object other) {
        try {
            return this.compareRank((Friend) other, -1139109616);
        } catch (RuntimeException e) {
            throw IntegerCodec.wrapException(e, "kl.compareTo(" + ')');
        }
    }

    Friend() {
        super();
    }

    /**
     * Tie-breaker after world and muted: a hidden entry sorts ahead of a non-hidden one in every
     * compare method.
     */
    boolean hidden;
    /**
     * Checked before hidden, so a muted entry precedes an unmuted one whatever their hidden flags.
     */
    boolean muted;

    /**
     * A null from getRsName would throw NullPointerException here.
     */
    @Override
    public String getName() {
        return this.getRsName().getName();
    }

    /**
     * Returns null when there is no previous name object, otherwise its name string.
     */
    @Override
    public String getPrevName() {
        RSName rsname = this.getRsPrevName();
        return rsname == null ? null : rsname.getName();
    }

}
