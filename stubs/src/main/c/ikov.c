/*
 * A stand-in for the client host's native library "ikov", which no registry serves: the client's
 * MachineInfo loads it through JNA (net.runelite.api.IkovNativeLibrary) and sends GetUUID's text
 * with its machine info at login. This one makes a random version 4 UUID on the first call that
 * asks for it (create non-zero) and returns that one for the rest of the process; before that it
 * returns "". stubs' build compiles it with gcc into target/libikov.so, which JNA finds through
 * jna.library.path.
 */
#include <stdio.h>

static char uuid[37];

const char *GetUUID(int create) {
	if (uuid[0] == 0 && create) {
		unsigned char b[16] = {0};
		FILE *random = fopen("/dev/urandom", "rb");
		if (random != NULL) {
			fread(b, 1, sizeof b, random);
			fclose(random);
		}
		b[6] = (b[6] & 0x0f) | 0x40;
		b[8] = (b[8] & 0x3f) | 0x80;
		snprintf(uuid, sizeof uuid, "%02x%02x%02x%02x-%02x%02x-%02x%02x-%02x%02x-%02x%02x%02x%02x%02x%02x",
				b[0], b[1], b[2], b[3], b[4], b[5], b[6], b[7], b[8], b[9], b[10], b[11], b[12], b[13], b[14], b[15]);
	}
	return uuid;
}
