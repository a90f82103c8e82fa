/*
 * Holds the parameters of two filters, indexed 0 and 1, each built from orders[n] second-order
 * sections, and turns them into fixed-point polynomial coefficients. readParams and its variants
 * fill orders, gainRange, frequency and decay from a packet. Each value is stored as a start point
 * and an end point, so a factor from 0 to 1 can blend between them. The buildFilterCoefficients
 * methods turn the blended values into per-section coefficients, multiply them into one
 * polynomial, and leave the result in the static polyCoefs, fixedCoefs, fbGainScale and fixedGain
 * shared by every instance. fixedGain is refreshed only by a build call for filter 0.
 */
package unnamed;

public class FilterBank {
    static final float REF_FREQUENCY;
    static final int NIBBLE_BITS;
    /**
     * Linear gain from the interpolated gainRange. It is set by a build call for filter 0 and
     * multiplied into filter 0's float coefficients.
     */
    static float fbGainScale;
    /**
     * decay[filter][0 or 1][section] holds start and end values that are blended by the factor
     * passed to magnitudeAt; frequency has the same layout.
     */
    int[][][] decay;
    /**
     * Start and end gain values; both are 0 after reading a packet whose order byte is 0.
     */
    int[] gainRange;
    /**
     * Float polynomial coefficients per filter, used as scratch space that each build call
     * rewrites; the eight slots hold two per section.
     */
    static float[][] polyCoefs;
    /**
     * polyCoefs in 16.16 fixed point, e.g. 0.5 becomes 32768. Entries past 2 × orders[n] keep
     * whatever an earlier build left there.
     */
    static int[][] fixedCoefs;
    static final float LIMIT;
    /**
     * Section count per filter, taken from the high and low nibbles of the first parameter byte.
     */
    int[] orders;
    /**
     * fbGainScale in 16.16 fixed point; it is 65536 when the gain value is 0.
     */
    static int fixedGain;
    static final float RATE_SCALE;
    int[][][] frequency;

    /**
     * Blends the start and end frequency by n3 (0 gives the start, 1 the end), scales by 1/8192
     * and converts with octaveToRadians, so every 8192 units double the result.
     */
    float frequencyAt(final int n, final int n2, final float n3) {
        return octaveToRadians(0.00012207031f * (this.frequency[n][0][n2] + n3 * (this.frequency[n][1][n2] - this.frequency[n][0][n2])));
    }

    /**
     * Returns REF_FREQUENCY × 2^n × π / 11025; e.g. n = 1 gives 65.406 × π / 11025 ≈ 0.01864, and
     * n = 0 gives half that.
     */
    static float octaveToRadians(final float n) {
        return FilterBank.REF_FREQUENCY * (float)Math.pow(2.0, n) * 3.1415927f / 11025.0f;
    }

    /**
     * Stream layout: one byte holding two order nibbles. If it is nonzero, it is followed by the
     * start and end gain as unsigned shorts, a change-mask byte, a frequency and decay pair for
     * every section of filter 0 then filter 1, and an end pair only for sections whose mask bit is
     * set.
     */
    final void readParams(final PacketBuffer packetBuffer, final ChunkReader chunkReader) {
        final int packedOrders = packetBuffer.readUnsignedByteA((byte)121);
        this.orders[0] = packedOrders >> 4;
        this.orders[1] = (packedOrders & 0xF);
        // A zero byte means both filters are empty. Nothing more is read and gainRange is cleared,
        // while frequency and decay keep old values that zero orders never use.
        if (packedOrders != 0) {
            this.gainRange[0] = packetBuffer.readUnsignedShort(471084162);
            this.gainRange[1] = packetBuffer.readUnsignedShort(471084162);
            final int changeMask = packetBuffer.readUnsignedByteA((byte)127);
            for (int i = 0; i < 2; ++i) {
                for (int j = 0; j < this.orders[i]; ++j) {
                    this.frequency[i][0][j] = packetBuffer.readUnsignedShort(471084162);
                    this.decay[i][0][j] = packetBuffer.readUnsignedShort(471084162);
                }
            }
            for (int k = 0; k < 2; ++k) {
                for (int l = 0; l < this.orders[k]; ++l) {
                    // Bit k*4+l flags section l of filter k, so filter 0 uses bits 0 to 3 and
                    // filter 1 uses bits 4 to 7. E.g. mask 0x12 gives separate end values to
                    // section 1 of filter 0 and section 0 of filter 1.
                    if ((changeMask & 1 << k * 4 << l) != 0x0) {
                        this.frequency[k][1][l] = packetBuffer.readUnsignedShort(471084162);
                        this.decay[k][1][l] = packetBuffer.readUnsignedShort(471084162);
                    }
                    else {
                        // Copying the start value makes blending have no effect for unflagged
                        // sections.
                        this.frequency[k][1][l] = this.frequency[k][0][l];
                        this.decay[k][1][l] = this.decay[k][0][l];
                    }
                }
            }
            // chunkReader.decode receives the buffer only when a mask bit is set or the gain
            // differs between start and end.
            if (changeMask != 0 || this.gainRange[1] != this.gainRange[0]) {
                chunkReader.decode(packetBuffer);
            }
        }
        else {
            final int[] gainRange = this.gainRange;
            this.gainRange[1] = 0;
            gainRange[0] = 0;
        }
    }

    /**
     * Blends decay by n3, scales it by 100/65536 to get x, and returns 1 − 10^(−x/20). E.g. decay
     * 13107 gives x ≈ 20 and a result of about 0.9, while decay 0 gives 0. magnitudeAt and
     * powerGainAt compute the same value.
     */
    float attenuationAt(final int n, final int n2, final float n3) {
        return 1.0f - (float)Math.pow(10.0, -(0.0015258789f * (this.decay[n][0][n2] + n3 * (this.decay[n][1][n2] - this.decay[n][0][n2]))) / 20.0f);
    }

    /**
     * Same layout as readParams. This method, readParamsC and readParamsD differ only in the
     * constant arguments passed to the buffer reads.
     */
    final void readParamsB(final PacketBuffer packetBuffer, final ChunkReader chunkReader) {
        final int packedOrders = packetBuffer.readUnsignedByteA((byte)121);
        this.orders[0] = packedOrders >> 4;
        this.orders[1] = (packedOrders & 0xF);
        if (packedOrders != 0) {
            this.gainRange[0] = packetBuffer.readUnsignedShort(471084162);
            this.gainRange[1] = packetBuffer.readUnsignedShort(471084162);
            final int changeMask = packetBuffer.readUnsignedByteA((byte)117);
            for (int i = 0; i < 2; ++i) {
                for (int j = 0; j < this.orders[i]; ++j) {
                    this.frequency[i][0][j] = packetBuffer.readUnsignedShort(471084162);
                    this.decay[i][0][j] = packetBuffer.readUnsignedShort(471084162);
                }
            }
            for (int k = 0; k < 2; ++k) {
                for (int l = 0; l < this.orders[k]; ++l) {
                    if ((changeMask & 1 << k * 4 << l) != 0x0) {
                        this.frequency[k][1][l] = packetBuffer.readUnsignedShort(471084162);
                        this.decay[k][1][l] = packetBuffer.readUnsignedShort(471084162);
                    }
                    else {
                        this.frequency[k][1][l] = this.frequency[k][0][l];
                        this.decay[k][1][l] = this.decay[k][0][l];
                    }
                }
            }
            if (changeMask != 0 || this.gainRange[1] != this.gainRange[0]) {
                chunkReader.decode(packetBuffer);
            }
        }
        else {
            final int[] gainRange = this.gainRange;
            this.gainRange[1] = 0;
            gainRange[0] = 0;
        }
    }

    float magnitudeAt(final int n, final int n2, final float n3) {
        return 1.0f - (float)Math.pow(10.0, -(0.0015258789f * (this.decay[n][0][n2] + n3 * (this.decay[n][1][n2] - this.decay[n][0][n2]))) / 20.0f);
    }

    float powerGainAt(final int n, final int n2, final float n3) {
        return 1.0f - (float)Math.pow(10.0, -(0.0015258789f * (this.decay[n][0][n2] + n3 * (this.decay[n][1][n2] - this.decay[n][0][n2]))) / 20.0f);
    }

    /**
     * Arrays are sized for two filters of four sections each. An order nibble above 4 makes the
     * read and build loops throw ArrayIndexOutOfBoundsException.
     */
    FilterBank() {
        this.orders = new int[2];
        this.frequency = new int[2][2][4];
        this.decay = new int[2][2][4];
        this.gainRange = new int[2];
    }

    /**
     * Same formula as octaveToRadians.
     */
    static float octaveToRadiansScaled(final float n) {
        return FilterBank.REF_FREQUENCY * (float)Math.pow(2.0, n) * 3.1415927f / 11025.0f;
    }

    // Multiplies the second-order sections together into one polynomial and stores it as 16.16 fixed point
    int buildFilterCoefficientsA(final int n, final float n2) {
        // Filter 0's call sets the shared gain first, even when that filter has no sections. Gain
        // value g gives 0.1^(g × 200/65536 / 20); e.g. g 0 gives 1.0 and a fixedGain of 65536.
        if (n == 0) {
            FilterBank.fbGainScale = (float)Math.pow(0.1, (this.gainRange[0] + n2 * (this.gainRange[1] - this.gainRange[0])) * 0.0030517578f / 20.0f);
            FilterBank.fixedGain = (int)(FilterBank.fbGainScale * 65536.0f);
        }
        // With no sections the method returns 0 coefficients and leaves this filter's shared
        // arrays untouched.
        if (this.orders[n] == 0) {
            return 0;
        }
        final float magnitudeAt = this.magnitudeAt(n, 0, n2);
        // The first section gives a = −2r·cos θ and b = r², the two coefficients that follow the
        // leading 1 of 1 + a z^−1 + b z^−2.
        FilterBank.polyCoefs[n][0] = -2.0f * magnitudeAt * (float)Math.cos(this.frequencyAt(n, 0, n2));
        FilterBank.polyCoefs[n][1] = magnitudeAt * magnitudeAt;
        // Each further section multiplies the polynomial by 1 + a z^−1 + b z^−2, adding two
        // coefficients. E.g. sections (a1,b1) and (a2,b2) give a1+a2, b1+a1a2+b2, a1b2+b1a2, b1b2.
        for (int i = 1; i < this.orders[n]; ++i) {
            final float magnitudeAt2 = this.magnitudeAt(n, i, n2);
            final float n3 = -2.0f * magnitudeAt2 * (float)Math.cos(this.frequencyAt(n, i, n2));
            final float n4 = magnitudeAt2 * magnitudeAt2;
            // The two new top coefficients are written first, from values that have not yet been
            // updated.
            FilterBank.polyCoefs[n][i * 2 + 1] = FilterBank.polyCoefs[n][i * 2 - 1] * n4;
            FilterBank.polyCoefs[n][i * 2] = FilterBank.polyCoefs[n][i * 2 - 1] * n3 + FilterBank.polyCoefs[n][i * 2 - 2] * n4;
            final int n5 = i * 2 - 1;
            // Walking downward keeps j−1 and j−2 at their old values when j is updated; walking
            // upward would fold in terms already multiplied.
            for (int j = n5; j >= 2; --j) {
                final float[] array = FilterBank.polyCoefs[n];
                final int n6 = j;
                array[n6] += FilterBank.polyCoefs[n][j - 1] * n3 + FilterBank.polyCoefs[n][j - 2] * n4;
            }
            // Indexes 1 and 0 lack lower coefficients, so the implicit leading 1 supplies the b
            // and a terms directly.
            FilterBank.polyCoefs[n][1] += FilterBank.polyCoefs[n][0] * n3 + n4;
            FilterBank.polyCoefs[n][0] += n3;
        }
        // Only filter 0's coefficients carry the gain; filter 1's are left unscaled.
        if (n == 0) {
            for (int k = 0; k < this.orders[0] * 2; ++k) {
                final float[] array2 = FilterBank.polyCoefs[0];
                final int n7 = k;
                array2[n7] *= FilterBank.fbGainScale;
            }
        }
        // The cast truncates each value to 16.16 fixed point.
        for (int l = 0; l < this.orders[n] * 2; ++l) {
            FilterBank.fixedCoefs[n][l] = (int)(FilterBank.polyCoefs[n][l] * 65536.0f);
        }
        // The coefficient count is twice the number of sections.
        return this.orders[n] * 2;
    }

    /**
     * Same computation as buildFilterCoefficientsA; so is buildFilterCoefficientsC.
     */
    int buildFilterCoefficientsB(final int n, final float n2) {
        if (n == 0) {
            FilterBank.fbGainScale = (float)Math.pow(0.1, (this.gainRange[0] + n2 * (this.gainRange[1] - this.gainRange[0])) * 0.0030517578f / 20.0f);
            FilterBank.fixedGain = (int)(FilterBank.fbGainScale * 65536.0f);
        }
        if (this.orders[n] == 0) {
            return 0;
        }
        final float magnitudeAt = this.magnitudeAt(n, 0, n2);
        FilterBank.polyCoefs[n][0] = -2.0f * magnitudeAt * (float)Math.cos(this.frequencyAt(n, 0, n2));
        FilterBank.polyCoefs[n][1] = magnitudeAt * magnitudeAt;
        for (int i = 1; i < this.orders[n]; ++i) {
            final float magnitudeAt2 = this.magnitudeAt(n, i, n2);
            final float n3 = -2.0f * magnitudeAt2 * (float)Math.cos(this.frequencyAt(n, i, n2));
            final float n4 = magnitudeAt2 * magnitudeAt2;
            FilterBank.polyCoefs[n][i * 2 + 1] = FilterBank.polyCoefs[n][i * 2 - 1] * n4;
            FilterBank.polyCoefs[n][i * 2] = FilterBank.polyCoefs[n][i * 2 - 1] * n3 + FilterBank.polyCoefs[n][i * 2 - 2] * n4;
            final int n5 = i * 2 - 1;
            for (int j = n5; j >= 2; --j) {
                final float[] array = FilterBank.polyCoefs[n];
                final int n6 = j;
                array[n6] += FilterBank.polyCoefs[n][j - 1] * n3 + FilterBank.polyCoefs[n][j - 2] * n4;
            }
            FilterBank.polyCoefs[n][1] += FilterBank.polyCoefs[n][0] * n3 + n4;
            FilterBank.polyCoefs[n][0] += n3;
        }
        if (n == 0) {
            for (int k = 0; k < this.orders[0] * 2; ++k) {
                final float[] array2 = FilterBank.polyCoefs[0];
                final int n7 = k;
                array2[n7] *= FilterBank.fbGainScale;
            }
        }
        for (int l = 0; l < this.orders[n] * 2; ++l) {
            FilterBank.fixedCoefs[n][l] = (int)(FilterBank.polyCoefs[n][l] * 65536.0f);
        }
        return this.orders[n] * 2;
    }

    int buildFilterCoefficientsC(final int n, final float n2) {
        if (n == 0) {
            FilterBank.fbGainScale = (float)Math.pow(0.1, (this.gainRange[0] + n2 * (this.gainRange[1] - this.gainRange[0])) * 0.0030517578f / 20.0f);
            FilterBank.fixedGain = (int)(FilterBank.fbGainScale * 65536.0f);
        }
        if (this.orders[n] == 0) {
            return 0;
        }
        final float magnitudeAt = this.magnitudeAt(n, 0, n2);
        FilterBank.polyCoefs[n][0] = -2.0f * magnitudeAt * (float)Math.cos(this.frequencyAt(n, 0, n2));
        FilterBank.polyCoefs[n][1] = magnitudeAt * magnitudeAt;
        for (int i = 1; i < this.orders[n]; ++i) {
            final float magnitudeAt2 = this.magnitudeAt(n, i, n2);
            final float n3 = -2.0f * magnitudeAt2 * (float)Math.cos(this.frequencyAt(n, i, n2));
            final float n4 = magnitudeAt2 * magnitudeAt2;
            FilterBank.polyCoefs[n][i * 2 + 1] = FilterBank.polyCoefs[n][i * 2 - 1] * n4;
            FilterBank.polyCoefs[n][i * 2] = FilterBank.polyCoefs[n][i * 2 - 1] * n3 + FilterBank.polyCoefs[n][i * 2 - 2] * n4;
            final int n5 = i * 2 - 1;
            for (int j = n5; j >= 2; --j) {
                final float[] array = FilterBank.polyCoefs[n];
                final int n6 = j;
                array[n6] += FilterBank.polyCoefs[n][j - 1] * n3 + FilterBank.polyCoefs[n][j - 2] * n4;
            }
            FilterBank.polyCoefs[n][1] += FilterBank.polyCoefs[n][0] * n3 + n4;
            FilterBank.polyCoefs[n][0] += n3;
        }
        if (n == 0) {
            for (int k = 0; k < this.orders[0] * 2; ++k) {
                final float[] array2 = FilterBank.polyCoefs[0];
                final int n7 = k;
                array2[n7] *= FilterBank.fbGainScale;
            }
        }
        for (int l = 0; l < this.orders[n] * 2; ++l) {
            FilterBank.fixedCoefs[n][l] = (int)(FilterBank.polyCoefs[n][l] * 65536.0f);
        }
        return this.orders[n] * 2;
    }

    /**
     * Same formula as frequencyAt.
     */
    float warpedFrequencyAt(final int n, final int n2, final float n3) {
        return octaveToRadians(0.00012207031f * (this.frequency[n][0][n2] + n3 * (this.frequency[n][1][n2] - this.frequency[n][0][n2])));
    }

    /**
     * Same layout as readParams.
     */
    final void readParamsC(final PacketBuffer packetBuffer, final ChunkReader chunkReader) {
        final int packedOrders = packetBuffer.readUnsignedByteA((byte)126);
        this.orders[0] = packedOrders >> 4;
        this.orders[1] = (packedOrders & 0xF);
        if (packedOrders != 0) {
            this.gainRange[0] = packetBuffer.readUnsignedShort(471084162);
            this.gainRange[1] = packetBuffer.readUnsignedShort(471084162);
            final int changeMask = packetBuffer.readUnsignedByteA((byte)123);
            for (int i = 0; i < 2; ++i) {
                for (int j = 0; j < this.orders[i]; ++j) {
                    this.frequency[i][0][j] = packetBuffer.readUnsignedShort(471084162);
                    this.decay[i][0][j] = packetBuffer.readUnsignedShort(471084162);
                }
            }
            for (int k = 0; k < 2; ++k) {
                for (int l = 0; l < this.orders[k]; ++l) {
                    if ((changeMask & 1 << k * 4 << l) != 0x0) {
                        this.frequency[k][1][l] = packetBuffer.readUnsignedShort(471084162);
                        this.decay[k][1][l] = packetBuffer.readUnsignedShort(471084162);
                    }
                    else {
                        this.frequency[k][1][l] = this.frequency[k][0][l];
                        this.decay[k][1][l] = this.decay[k][0][l];
                    }
                }
            }
            if (changeMask != 0 || this.gainRange[1] != this.gainRange[0]) {
                chunkReader.decode(packetBuffer);
            }
        }
        else {
            final int[] gainRange = this.gainRange;
            this.gainRange[1] = 0;
            gainRange[0] = 0;
        }
    }

    /**
     * Same layout as readParams.
     */
    final void readParamsD(final PacketBuffer packetBuffer, final ChunkReader chunkReader) {
        final int packedOrders = packetBuffer.readUnsignedByteA((byte)125);
        this.orders[0] = packedOrders >> 4;
        this.orders[1] = (packedOrders & 0xF);
        if (packedOrders != 0) {
            this.gainRange[0] = packetBuffer.readUnsignedShort(471084162);
            this.gainRange[1] = packetBuffer.readUnsignedShort(471084162);
            final int changeMask = packetBuffer.readUnsignedByteA((byte)115);
            for (int i = 0; i < 2; ++i) {
                for (int j = 0; j < this.orders[i]; ++j) {
                    this.frequency[i][0][j] = packetBuffer.readUnsignedShort(471084162);
                    this.decay[i][0][j] = packetBuffer.readUnsignedShort(471084162);
                }
            }
            for (int k = 0; k < 2; ++k) {
                for (int l = 0; l < this.orders[k]; ++l) {
                    if ((changeMask & 1 << k * 4 << l) != 0x0) {
                        this.frequency[k][1][l] = packetBuffer.readUnsignedShort(471084162);
                        this.decay[k][1][l] = packetBuffer.readUnsignedShort(471084162);
                    }
                    else {
                        this.frequency[k][1][l] = this.frequency[k][0][l];
                        this.decay[k][1][l] = this.decay[k][0][l];
                    }
                }
            }
            if (changeMask != 0 || this.gainRange[1] != this.gainRange[0]) {
                chunkReader.decode(packetBuffer);
            }
        }
        else {
            final int[] gainRange = this.gainRange;
            this.gainRange[1] = 0;
            gainRange[0] = 0;
        }
    }

    static {
        REF_FREQUENCY = 32.703197f;
        NIBBLE_BITS = 4;
        FilterBank.fbGainScale = 0.0f;
        // Eight slots per filter fit four sections of two coefficients each.
        FilterBank.polyCoefs = new float[2][8];
        FilterBank.fixedCoefs = new int[2][8];
        LIMIT = 100.0f;
        FilterBank.fixedGain = 0;
        RATE_SCALE = 8.0f;
    }
}
