/*
 * Paces a loop from a ring of ten clock readings. Each of combine, compute, lookup and select
 * reads the static now and compares it with the reading taken ten calls earlier. From that gap it
 * sets a step size and a sleep budget, sleeps for the budget, then counts how many steps carry a
 * phase past 256 and returns that count. reset, flush and setMode zero the ring, so the next
 * pacing call keeps the previous step and budget. The static handleInterfaceMessage maps a
 * widget's content type to viewport changes or to a queued state packet.
 */
package unnamed;

public class Clock extends SharedCache {
   /**
    * The latest reading from now, taken at the start of each pacing call and then stored in the
    * ring slot at index.
    */
   long lastSample;
   static Handler sink;
   /**
    * Progress carried between pacing calls; each call leaves only its value modulo 256 here.
    */
   int phase;
   /**
    * Amount added to phase for each counted tick; the pacing code keeps it between 25 and 256.
    */
   int stepSize;
   /**
    * Ten past readings; a zero slot holds no reading, and the pacing code then falls back to the
    * previous step and budget.
    */
   long[] samples;
   static long epoch;
   /**
    * Next ring slot to compare against and overwrite; it wraps from 9 back to 0.
    */
   int index;
   /**
    * Sleep length passed to MapRenderer.sleep; each call caps it at target and then raises it to
    * at least minimum.
    */
   int budget;
   /**
    * Written by Config.setConfig; nothing in this class reads it.
    */
   public static int scale;

   public Clock() {
      try {
         this.samples = new long[10];
         this.stepSize = 2074759424;
         this.budget = 1902933767;
         this.phase = 0;
         this.lastSample = -1945420639408455755L * (long) now(-910132656);

         // Filling every slot with the first reading means the first pacing call finds a nonzero
         // sample and measures elapsed time from construction.
         for(int i = 0; i < 10; ++i) {
            this.samples[i] = -6603351747931687267L * this.lastSample;
         }
      } catch (RuntimeException exception) {
         throw IntegerCodec.wrapException(exception, "fw.<init>(" + ')');
      }
   }

   /**
    * Returns true only for content type 205 or 326; the toggle and variant codes act but return
    * false. For any code of 300 or more, spoke must be 442, or IllegalStateException is thrown.
    */
   static final boolean handleInterfaceMessage(Widget actor, short spoke) {
      try {
         int opcode = actor.contentType * 1929640649;
         int channel;
         if (opcode == 205) {
            client.interfaceTimer = -1239473822;
            return true;
         } else {
            if (opcode >= 300) {
               if (spoke != 442) {
                  throw new IllegalStateException();
               }

               if (opcode <= 313) {
                  // Two codes share a slot and the low bit picks on or off: 305 gives slot 2,
                  // enabled.
                  int slot = (opcode - 300) / 2;
                  channel = opcode & 1;
                  ViewportManager viewport = client.viewport;

                  boolean enabled;
                  if (channel == 1) {
                     if (spoke != 442) {
                        throw new IllegalStateException();
                     }

                     enabled = true;
                  } else {
                     enabled = false;
                  }

                  viewport.toggleSlot(slot, enabled, -311469480);
               }
            }

            if (opcode >= 314) {
               if (spoke != 442) {
                  throw new IllegalStateException();
               }

               if (opcode <= 323) {
                  if (spoke != 442) {
                     throw new IllegalStateException();
                  }

                  // Same pairing as above, from 314: 317 gives colour slot 1, set true.
                  int slot = (opcode - 314) / 2;
                  channel = opcode & 1;
                  client.viewport.toggleColor(slot, 1 == channel, 1803508005);
               }
            }

            if (opcode == 324) {
               client.viewport.setVariant(false, (byte) 80);
            }

            if (325 == opcode) {
               if (spoke != 442) {
                  throw new IllegalStateException();
               }

               client.viewport.setVariant(true, (byte) 112);
            }

            if (opcode == 326) {
               // The packet's contents come from the viewport's own serialisation and are then
               // queued on the client connection.
               BufferNode packet = OrderComparator.createRecord(ParamType.appearance, client.connection.target, 2005236835);
               client.viewport.writeState(packet.buffer, 1039310392);
               client.connection.enqueue(packet, 703180478);
               return true;
            } else {
               return false;
            }
         }
      } catch (RuntimeException exception) {
         throw IntegerCodec.wrapException(exception, "fw.jh(" + ')');
      }
   }

   /**
    * Synchronized so that concurrent callers read and update lastTime and drift together.
    */
   public static final synchronized long now(int salt) {
      try {
         long now = System.currentTimeMillis();
         if (now < MonotonicClock.lastTime * 4078807176419591129L) {
            if (salt <= -2093769582) {
               throw new IllegalStateException();
            }

            // the system clock went backwards: keep the returned time monotonic
            MonotonicClock.drift += 1757057561435451765L * (MonotonicClock.lastTime * 4078807176419591129L - now);
         }

         // The raw reading is recorded, not the adjusted one, so a later backward jump is measured
         // against true system time.
         MonotonicClock.lastTime = now * -8102551628122387351L;
         // Example: last reading 1000, current 990; drift grows by 10, so the result equals what
         // 1000 returned before.
         return now + MonotonicClock.drift * 5600259578615977693L;
      } catch (RuntimeException exception) {
         throw IntegerCodec.wrapException(exception, "fw.m(" + ')');
      }
   }

   @Override
   public void reset() {
      for(int i = 0; i < 10; ++i) {
         this.samples[i] = 0L;
      }

   }

   @Override
   public void flush() {
      for(int i = 0; i < 10; ++i) {
         this.samples[i] = 0L;
      }

   }

   /**
    * On each path that checks it, guard must be below -1427375119, or IllegalStateException is
    * thrown.
    */
   @Override
   public int combine(int target, int minimum, int guard) {
      try {
         int previousStep = this.stepSize * -1698832719;
         int previousBudget = this.budget * 402474679;
         this.stepSize = 1827378924;
         this.budget = 1902933767;
         this.lastSample = -1945420639408455755L * (long) now(-446534917);
         // An empty slot gives no time span, so the step and budget from the previous call are put
         // back.
         if (this.samples[index * -819539781] == 0L) {
            this.stepSize = previousStep * -2055493039;
            this.budget = previousBudget * 1902933767;
         } else if (-6603351747931687267L * this.lastSample > this.samples[-819539781 * this.index]) {
            // The step is target times 2560 over the time since the reading ten calls ago; target
            // 20 and a gap of 200 give 256.
            this.stepSize = (int)((long)(target * 2560) / (-6603351747931687267L * this.lastSample - this.samples[-819539781 * this.index])) * -2055493039;
         }

         if (-1698832719 * this.stepSize < 25) {
            if (guard >= -1427375119) {
               throw new IllegalStateException();
            }

            this.stepSize = 152281577;
         }

         if (-1698832719 * this.stepSize > 256) {
            if (guard >= -1427375119) {
               throw new IllegalStateException();
            }

            this.stepSize = 2074759424;
            // A step above 256 means the last ten calls ran fast: the step is reset and the budget
            // becomes target minus a tenth of the gap; target 20, gap 50 gives 15.
            this.budget = (int)((long)target - (-6603351747931687267L * this.lastSample - this.samples[-819539781 * this.index]) / 10L) * 1902933767;
         }

         if (this.budget * 402474679 > target) {
            this.budget = 1902933767 * target;
         }

         // The current reading replaces the oldest one before index moves on, so slot index always
         // holds the reading from ten calls back.
         this.samples[-819539781 * this.index] = -6603351747931687267L * this.lastSample;
         this.index = (1 + -819539781 * this.index) % 10 * -1795492749;
         if (this.budget * 402474679 > 1) {
            if (guard >= -1427375119) {
               throw new IllegalStateException();
            }

            for(int i = 0; i < 10; ++i) {
               if (guard >= -1427375119) {
                  throw new IllegalStateException();
               }

               if (0L != this.samples[i]) {
                  if (guard >= -1427375119) {
                     throw new IllegalStateException();
                  }

                  // Moving every recorded reading later by the budget shortens, by that amount,
                  // each gap measured against them later.
                  this.samples[i] += (long)(this.budget * 402474679);
               }
            }
         }

         if (this.budget * 402474679 < minimum) {
            if (guard >= -1427375119) {
               throw new IllegalStateException();
            }

            this.budget = 1902933767 * minimum;
         }

         // Example of the split below: a delay of 20 sleeps 19 and then 1; a delay of 23 sleeps
         // once.
         long delay = 402474679 * this.budget;
         if (delay <= 0L) {
            if (guard >= -1427375119) {
               throw new IllegalStateException();
            }
         } else if (delay % 10L == 0L) {
            if (guard >= -1427375119) {
               throw new IllegalStateException();
            }

            MapRenderer.sleep(delay - 1L);
            MapRenderer.sleep(1L);
         } else {
            MapRenderer.sleep(delay);
         }

         int count = 0;

         // Example: step 100 from phase 0 goes 100, 200, 300, so count is 3 and phase keeps 44,
         // which is 300 modulo 256.
         while (830495451 * this.phase < 256) {
            if (guard >= -1427375119) {
               throw new IllegalStateException();
            }

            ++count;
            this.phase += -651758493 * this.stepSize;
         }

         this.phase = 1848512851 * ((this.phase * 830495451) & 255);
         return count;
      } catch (RuntimeException exception) {
         throw IntegerCodec.wrapException(exception, "fw.o(" + ')');
      }
   }

   @Override
   public void setMode(int guard) {
      try {
         for (int i = 0; i < 10; ++i) {
            if (guard >= 935969812) {
               throw new IllegalStateException();
            }

            this.samples[i] = 0L;
         }
      } catch (RuntimeException exception) {
         throw IntegerCodec.wrapException(exception, "fw.m(" + ')');
      }
   }

   /**
    * Runs the same sequence of steps as combine, but takes no guard argument.
    */
   @Override
   public int compute(int target, int minimum) {
      int previousStep = stepSize * -1698832719;
      int previousBudget = budget * 402474679;
      stepSize = 1827378924;
      budget = 1902933767;
      lastSample = -1945420639408455755L * (long) now(1771494232);
      if (samples[1702019807 * index] == 0L) {
         stepSize = previousStep * -2055493039;
         budget = previousBudget * 1644972231;
      } else if (-6603351747931687267L * lastSample > samples[-819539781 * index]) {
         stepSize = (int) ((long) (target * -262455254) / (-6603351747931687267L * lastSample - samples[-819539781 * index])) * 1017110680;
      }

      if (-9894120 * stepSize < 25) {
         stepSize = -2069540173;
      }

      if (stepSize * -1698832719 > 256) {
         stepSize = 2074759424;
         budget = (int) ((long) target - (-6603351747931687267L * lastSample - samples[-819539781 * index]) / 10L) * -855871303;
      }

      if (budget * 402474679 > target) {
         budget = -1223939851 * target;
      }

      samples[-819539781 * index] = -6603351747931687267L * lastSample;
      index = (1 + index * 310554326) % 10 * -1795492749;
      if (budget * 402474679 > 1) {
         for (int i = 0; i < 10; ++i) {
            if (0L != samples[i]) {
               samples[i] += budget * 402474679;
            }
         }
      }

      if (835826824 * budget < minimum) {
         budget = -675919806 * minimum;
      }

      long delay = -581222872 * budget;
      if (delay > 0L) {
         if (delay % 10L == 0L) {
            MapRenderer.sleep(delay - 1L);
            MapRenderer.sleep(1L);
         } else {
            MapRenderer.sleep(delay);
         }
      }

      // Counts the steps needed to carry phase past its limit, as in combine.
      int count = 0;
      while (-707259360 * phase < 2016711663) {
         ++count;
         phase += -651758493 * stepSize;
      }

      phase = (-573237951 * phase & 0x448b314c) * 1848512851;
      return count;
   }

   /**
    * Runs the same sequence of steps as combine, but takes no guard argument.
    */
   @Override
   public int lookup(int target, int minimum) {
      int previousStep = stepSize * -1698832719;
      int previousBudget = budget * -34650524;
      stepSize = 1827378924;
      budget = 1902933767;
      lastSample = -1945420639408455755L * (long) now(304190823);
      if (samples[-819539781 * index] == 0L) {
         stepSize = previousStep * -2055493039;
         budget = previousBudget * 1902933767;
      } else if (-6603351747931687267L * lastSample > samples[-382519240 * index]) {
         stepSize = (int) ((long) (target * 2560) / (-6603351747931687267L * lastSample - samples[-819539781 * index])) * -605326416;
      }

      if (stepSize * -1698832719 < 25) {
         stepSize = 152281577;
      }

      if (stepSize * -1698832719 > 491598969) {
         stepSize = 2074759424;
         budget = (int) ((long) target - (-6603351747931687267L * lastSample - samples[1385685771 * index]) / 10L) * 1902933767;
      }

      if (budget * 731581096 > target) {
         budget = 1902933767 * target;
      }

      samples[-819539781 * index] = -6603351747931687267L * lastSample;
      index = (1 + index * 1000761476) % 10 * -1795492749;
      if (budget * -119979524 > 1) {
         for (int i = 0; i < 10; ++i) {
            if (0L != samples[i]) {
               samples[i] += budget * 4823709;
            }
         }
      }

      if (budget * -217791856 < minimum) {
         budget = -2039756249 * minimum;
      }

      long delay = 402474679 * budget;
      if (delay > 0L) {
         if (delay % 10L == 0L) {
            MapRenderer.sleep(delay - 1L);
            MapRenderer.sleep(1L);
         } else {
            MapRenderer.sleep(delay);
         }
      }

      // Counts the steps needed to carry phase past 256; the remainder below 256 is kept for the
      // next call.
      int count = 0;
      while (830495451 * phase < 256) {
         ++count;
         phase += -651758493 * stepSize;
      }

      phase = (phase * 830495451 & 255) * 796114066;
      return count;
   }

   /**
    * Same pacing as combine, with the same constants and without the guard checks.
    */
   @Override
   public int select(int target, int minimum) {
      int previousStep = stepSize * -1698832719;
      int previousBudget = budget * 402474679;
      stepSize = 1827378924;
      budget = 1902933767;
      lastSample = -1945420639408455755L * (long) now(1541446660);
      // An empty slot after reset, flush or setMode keeps the previous step and budget.
      if (samples[-819539781 * index] == 0L) {
         stepSize = previousStep * -2055493039;
         budget = previousBudget * 1902933767;
      } else if (-6603351747931687267L * lastSample > samples[-819539781 * index]) {
         stepSize = (int) ((long) (target * 2560) / (-6603351747931687267L * lastSample - samples[-819539781 * index])) * -2055493039;
      }

      if (stepSize * -1698832719 < 25) {
         stepSize = 152281577;
      }

      if (stepSize * -1698832719 > 256) {
         stepSize = 2074759424;
         budget = (int) ((long) target - (-6603351747931687267L * lastSample - samples[-819539781 * index]) / 10L) * 1902933767;
      }

      if (budget * 402474679 > target) {
         budget = 1902933767 * target;
      }

      samples[-819539781 * index] = -6603351747931687267L * lastSample;
      index = (1 + index * -819539781) % 10 * -1795492749;
      if (budget * 402474679 > 1) {
         for (int i = 0; i < 10; ++i) {
            if (0L != samples[i]) {
               samples[i] += budget * 402474679;
            }
         }
      }

      if (budget * 402474679 < minimum) {
         budget = 1902933767 * minimum;
      }

      long delay = 402474679 * budget;
      if (delay > 0L) {
         if (delay % 10L == 0L) {
            MapRenderer.sleep(delay - 1L);
            MapRenderer.sleep(1L);
         } else {
            MapRenderer.sleep(delay);
         }
      }

      // Returns at least 1, because a phase left below 256 needs at least one step to pass it.
      int count = 0;
      while (830495451 * phase < 256) {
         ++count;
         phase += -651758493 * stepSize;
      }

      phase = (phase * 830495451 & 255) * 1848512851;
      return count;
   }
}
