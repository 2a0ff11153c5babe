/*
 * Shadows Android's Equalizer so that the app sees a device with five bands, a level range of ±15
 * dB and two presets. Writes go through native_setParameter, which records only a change of
 * current preset and passes every write on to ShadowEqualizer. Reads the shadow does not hold come
 * to getDefaultParameter, which answers from the static tables. The properties query uses the
 * recorded preset, so its answer follows the last preset the app set.
 */
package com.quavivan.free.tu.music.be.plus;

import android.media.audiofx.Equalizer;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Optional;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Implementation;
import org.robolectric.shadows.ShadowEqualizer;

/**
 * The equalizer of a device in place of Robolectric's bare one (0 presets, level range 0..0, no
 * band frequencies): 5 bands of +-15 dB and two presets. Levels set by the app are kept by
 * ShadowAudioEffect; this answers what a device reports of itself, and a preset's levels.
 */
@Implements(Equalizer.class)
public class DeviceEqualizer extends ShadowEqualizer {
    /**
     * Centre frequencies in milliHertz, as Equalizer reports them: 60000 is 60 Hz and 14000000 is
     * 14 kHz.
     */
    static final int[] FREQS = {60000, 230000, 910000, 3600000, 14000000};
    static final String[] PRESETS = {"Normal", "Rock"};
    /**
     * Band levels in millibels, one row for each entry of PRESETS, in the same band order as
     * FREQS.
     */
    static final short[][] LEVELS = {{300, 0, 0, 0, 300}, {500, 300, -100, 300, 500}};
    private static final int PARAM_PROPERTIES = 9;

    /**
     * Starts at 0, so the properties report preset 0 until the app sets another one.
     */
    private short mPreset;

    @Implementation
    @Override
    protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
        // The key's first int is the parameter id.
        if (Equalizer.byteArrayToInt(param) == Equalizer.PARAM_CURRENT_PRESET) {
            mPreset = Equalizer.byteArrayToShort(value);
        }
        return super.native_setParameter(psize, param, vsize, value);
    }

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer key) {
        byte[] param = key.array();
        // The key's second int (bytes 4 to 7) is the band or preset index. For example, a
        // centre-frequency query with 4 answers FREQS[4], 14000000. A key of only 4 bytes reads as
        // index 0.
        int arg = param.length > 4 ? Equalizer.byteArrayToInt(param, 4) : 0;
        // 32 bytes holds the largest answer, a preset name; the properties take 14 (two shorts
        // plus five levels).
        ByteBuffer value = ByteBuffer.allocate(32);
        switch (Equalizer.byteArrayToInt(param)) {
            case Equalizer.PARAM_LEVEL_RANGE:
                value.put(Equalizer.shortToByteArray((short) -1500)).put(Equalizer.shortToByteArray((short) 1500));
                break;
            case Equalizer.PARAM_CENTER_FREQ:
                value.put(Equalizer.intToByteArray(FREQS[arg]));
                break;
            case Equalizer.PARAM_GET_NUM_OF_PRESETS:
                value.put(Equalizer.shortToByteArray((short) PRESETS.length));
                break;
            case Equalizer.PARAM_GET_PRESET_NAME:
                // The name is cut or zero-padded to exactly 32 bytes.
                value.put(Arrays.copyOf(PRESETS[arg].getBytes(), 32));
                break;
            case PARAM_PROPERTIES:
                // Laid out as current preset, band count, then each level; after preset 1 is set
                // this is 1, 5, 500, 300, -100, 300, 500.
                value.put(Equalizer.shortToByteArray(mPreset)).put(Equalizer.shortToByteArray((short) 5));
                for (short level : LEVELS[mPreset]) {
                    value.put(Equalizer.shortToByteArray(level));
                }
                break;
            default:
                return super.getDefaultParameter(key);
        }
        // Flipping makes the reader start at 0 and see only the bytes written.
        value.flip();
        return Optional.of(value);
    }
}
