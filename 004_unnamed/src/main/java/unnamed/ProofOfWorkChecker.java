/*
 * Verifies proof-of-work answers. The seed and the nonce in hex are concatenated, hashed with
 * SHA-256, and the answer passes when the hash's leading zero bits reach the difficulty. One
 * MessageDigest per instance is reset and reused for each hash, so an instance should not be used
 * by two threads at once. The several hashString and checkDifficulty variants have identical
 * bodies.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ProofOfWorkChecker implements PowChecker {

   /**
    * Built during field initialisation; it stays null if no SHA-256 provider exists.
    */
   final MessageDigest digest = this.createDigest();
   static final String ALGORITHM = "SHA-256";


   /**
    * For example, 0x1F is 00011111, giving 3. Masking with 255 makes a negative byte such as 0x80
    * give 0 instead of looping on sign bits, and zero is handled separately because shifting zero
    * would never set bit 7.
    */
   static int countLeadingZeros(byte b) {
      int count;
      if(b == 0) {
         count = 8;
      } else {
         int bits = b & 255;

         for(count = 0; (bits & 128) == 0; bits <<= 1) {
            ++count;
         }
      }

      return count;
   }

   byte[] hashString(String seed, long nonce) {
      StringBuilder builder = new StringBuilder();
      // Long.toHexString gives lowercase, unpadded, unsigned hex: seed "ab" with nonce 255 hashes
      // "abff", and nonce -1 gives sixteen f characters.
      builder.append(seed).append(Long.toHexString(nonce));
      this.digest.reset();

      try {
         // UTF-8 is a charset every Java platform must support, so this catch is not reached in
         // practice.
         this.digest.update(builder.toString().getBytes("UTF-8"));
      } catch (UnsupportedEncodingException e) {
         e.printStackTrace();
      }

      return this.digest.digest();
   }

   // counts leading zero bits over the whole hash, stopping at the first byte that is not zero
   static int totalLeadingZeros(byte[] hash) {
      // A hash starting 00 00 1F gives 8 + 8 + 3 = 19; an all-zero 32-byte hash gives 256, because
      // the loop stops at the array end.
      int count = 0;
      byte[] bytes = hash;
      int i = 0;

      while(true) {
         if(i < bytes.length) {
            byte current = bytes[i];
            int zeros = countByteLeadingZeros(current);
            count += zeros;
            if(zeros == 8) {
               ++i;
               continue;
            }
         }

         return count;
      }
   }

   static int countByteLeadingZeros(byte b) {
      int count;
      if(b == 0) {
         count = 8;
      } else {
         int bits = b & 255;

         for(count = 0; (bits & 128) == 0; bits <<= 1) {
            ++count;
         }
      }

      return count;
   }

   byte[] hashStringTwo(String seed, long nonce) {
      StringBuilder builder = new StringBuilder();
      builder.append(seed).append(Long.toHexString(nonce));
      this.digest.reset();

      try {
         this.digest.update(builder.toString().getBytes("UTF-8"));
      } catch (UnsupportedEncodingException e) {
         e.printStackTrace();
      }

      return this.digest.digest();
   }

   MessageDigest createDigest() {
      MessageDigest result = null;

      try {
         result = MessageDigest.getInstance("SHA-256");
      } catch (NoSuchAlgorithmException e) {
         e.printStackTrace();
      }

      return result;
   }

   /**
    * A difficulty of 0 or less always passes; above 256, nothing a 32-byte hash can produce will
    * pass.
    */
   boolean checkDifficulty(int difficulty, String seed, long nonce) {
      byte[] hash = this.hashStringTwo(seed, nonce);
      int zeros = totalLeadingZeros(hash);
      return zeros >= difficulty;
   }

   boolean checkDifficultyAlt(int difficulty, String seed, long nonce) {
      byte[] hash = this.hashStringTwo(seed, nonce);
      int zeros = totalLeadingZeros(hash);
      return zeros >= difficulty;
   }

   boolean checkDifficultyOther(int difficulty, String seed, long nonce) {
      byte[] hash = this.hashStringTwo(seed, nonce);
      int zeros = totalLeadingZeros(hash);
      return zeros >= difficulty;
   }

   boolean checkDifficultyFour(int difficulty, String seed, long nonce) {
      byte[] hash = this.hashStringTwo(seed, nonce);
      int zeros = totalLeadingZeros(hash);
      return zeros >= difficulty;
   }

   /**
    * The seed source argument is not stored or used.
    */
   ProofOfWorkChecker(SeedSource seed) {
   }


   static int countLeadingZerosAlt(byte b) {
      int count;
      if(b == 0) {
         count = 8;
      } else {
         int bits = b & 255;

         for(count = 0; (bits & 128) == 0; bits <<= 1) {
            ++count;
         }
      }

      return count;
   }

   boolean checkDifficultyFive(int difficulty, String seed, long nonce) {
      byte[] hash = this.hashStringTwo(seed, nonce);
      int zeros = totalLeadingZeros(hash);
      return zeros >= difficulty;
   }

   static int countLeadingZerosMasked(byte b) {
      int count;
      if(b == 0) {
         count = 8;
      } else {
         int bits = b & 255;

         for(count = 0; (bits & 0x6dbde79c) == 0; bits <<= 1) {
            ++count;
         }
      }

      return count;
   }

   byte[] hashStringThree(String seed, long nonce) {
      StringBuilder builder = new StringBuilder();
      builder.append(seed).append(Long.toHexString(nonce));
      this.digest.reset();

      try {
         this.digest.update(builder.toString().getBytes("UTF-8"));
      } catch (UnsupportedEncodingException e) {
         e.printStackTrace();
      }

      return this.digest.digest();
   }

   byte[] hashStringFour(String seed, long nonce) {
      StringBuilder builder = new StringBuilder();
      builder.append(seed).append(Long.toHexString(nonce));
      this.digest.reset();

      try {
         this.digest.update(builder.toString().getBytes("UTF-8"));
      } catch (UnsupportedEncodingException e) {
         e.printStackTrace();
      }

      return this.digest.digest();
   }

   MessageDigest createSha256Digest() {
      MessageDigest result = null;

      try {
         result = MessageDigest.getInstance("SHA-256");
      } catch (NoSuchAlgorithmException e) {
         e.printStackTrace();
      }

      return result;
   }
}
