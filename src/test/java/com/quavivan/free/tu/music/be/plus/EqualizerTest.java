/*
 * Opens the equalizer screen from the home drawer, with the device-like equalizer shadow, and
 * checks that its on switch, band seek bars, bass and virtualizer knobs and preset list drive the
 * screen's Equalizer, BassBoost and Virtualizer. It also checks that the settings are kept in the
 * "play_config" preferences, so that a screen opened again starts from them. Each open after the
 * first reuses the same home screen and drawer. The effects are read straight from the activity's
 * fields.
 */
package com.quavivan.free.tu.music.be.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.quavivan.free.tu.music.be.plus.module.equalizer.EqualizerActivity;
import com.quavivan.free.tu.music.be.plus.widget.VerticalSeekBar;

import free.musictube.musicplayer.mp3player.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The fixed screen size gives the seek bars and knobs known sizes for the drags below.
 */
@Config(shadows = DeviceEqualizer.class, qualifiers = "w360dp-h640dp")
public class EqualizerTest extends DrawerHost {

    @Test
    public void drawerOpensEqualizerWhoseControlsChangeTheEffectsAndAreKept() throws Exception {
        // The first open launches home and opens its drawer; later opens in the same test only tap
        // the menu item again.
        ActivityController<EqualizerActivity> controller = open(R.id.menu_item_equalizer, EqualizerActivity.class);
        EqualizerActivity eq = controller.get();
        VerticalSeekBar band = band(eq, 0);
        // Off: the mask takes the touches, the effects are disabled.
        drag(eq, at(band, .5f, .5f), at(band, .5f, 0));
        assertEquals(1500, band.getProgress());
        assertFalse(effect(eq, Equalizer.class).getEnabled());

        eq.findViewById(R.id.equalizer_switch).performClick();
        assertTrue(effect(eq, Equalizer.class).getEnabled() && effect(eq, BassBoost.class).getEnabled()
                && effect(eq, Virtualizer.class).getEnabled());
        drag(eq, at(band, .5f, .5f), at(band, .5f, 0));
        // The top of the bar is progress 3000, that is level 3000 - 1500 = 1500 mB.
        assertEquals(3000, band.getProgress());
        assertEquals(1500, effect(eq, Equalizer.class).getBandLevel((short) 0));
        // A quarter turn clockwise, from the left of the knob to its top: a third of the scale.
        for (int id : new int[]{R.id.equalizer_bass_boost, R.id.equalizer_virtualizer}) {
            turnQuarter(eq, id);
        }
        // Strengths run 0..1000, and a third of that, rounded, is 333.
        assertEquals(333, effect(eq, BassBoost.class).getRoundedStrength());
        assertEquals(333, effect(eq, Virtualizer.class).getRoundedStrength());

        eq.findViewById(R.id.equalizer_titlebar_back).performClick();
        assertTrue(eq.isFinishing());
        // The controller takes the finishing screen through pause, stop and destroy, which is when
        // the effects are released.
        controller.pause().stop().destroy();
        // the effects are released with the screen: a released effect refuses every call
        for (Class<? extends AudioEffect> cls : Arrays.asList(Equalizer.class, BassBoost.class, Virtualizer.class)) {
            assertThrows(IllegalStateException.class, effect(eq, cls)::getEnabled);
        }

        // A new activity instance, whose switch, band and knobs must come back from the kept
        // settings.
        eq = open(R.id.menu_item_equalizer, EqualizerActivity.class).get();
        assertTrue(((CompoundButton) eq.findViewById(R.id.equalizer_switch)).isChecked());
        assertEquals(3000, band(eq, 0).getProgress());
        assertTrue(effect(eq, Equalizer.class).getEnabled());
        assertEquals(1500, effect(eq, Equalizer.class).getBandLevel((short) 0));
        assertEquals(333, effect(eq, BassBoost.class).getRoundedStrength());
        assertEquals(333, effect(eq, Virtualizer.class).getRoundedStrength());
    }

    @Test
    public void bandsAreLabelledByFrequencyAndKeptProgressMapsToLevel() throws Exception {
        // Progress runs 0..3000 for -15..15 dB: a kept 500 is -1000 mB, an unkept band sits at 0.
        mApp.getSharedPreferences("play_config", Context.MODE_PRIVATE).edit().putInt("230Hz", 500).commit();
        EqualizerActivity eq = open(R.id.menu_item_equalizer, EqualizerActivity.class).get();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            labels.add(band(eq, i).getText());
        }
        // Labels come from the center frequencies: 3600000 mHz shows as 3.6kHz.
        assertEquals(Arrays.asList("60Hz", "230Hz", "910Hz", "3.6kHz", "14kHz"), labels);
        assertEquals("15", ((TextView) eq.findViewById(R.id.band_max)).getText().toString());
        assertEquals("-15", ((TextView) eq.findViewById(R.id.band_min)).getText().toString());
        // Kept progress 500 gives level 500 - 1500 = -1000 mB.
        assertEquals(500, band(eq, 1).getProgress());
        assertEquals(-1000, effect(eq, Equalizer.class).getBandLevel((short) 1));
        assertEquals(1500, band(eq, 2).getProgress());
        assertEquals(0, effect(eq, Equalizer.class).getBandLevel((short) 2));
    }

    @Test
    public void presetSetsTheBandsAndDraggingABandSwitchesToCustom() throws Exception {
        EqualizerActivity eq = open(R.id.menu_item_equalizer, EqualizerActivity.class).get();
        eq.findViewById(R.id.equalizer_switch).performClick();
        RecyclerView presets = eq.findViewById(R.id.equalizer_preset_rv);
        // Custom plus the device's two presets.
        assertEquals(3, presets.getAdapter().getItemCount());
        assertEquals("Custom", checkedPreset(presets));

        // Position 2 is Rock: Custom is at 0 and Normal at 1.
        presets.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("Rock", checkedPreset(presets));
        assertEquals(1, effect(eq, Equalizer.class).getCurrentPreset());
        for (int i = 0; i < 5; i++) {
            // Each bar shows the Rock level plus 1500; for example 500 gives 2000 and -100 gives
            // 1400.
            assertEquals(DeviceEqualizer.LEVELS[1][i] + 1500, band(eq, i).getProgress());
        }

        VerticalSeekBar band = band(eq, 2);
        drag(eq, at(band, .5f, .5f), at(band, .5f, 0));
        assertEquals("Custom", checkedPreset(presets));
        assertEquals(1500, effect(eq, Equalizer.class).getBandLevel((short) 2));
        // getInt defaults to 0 here, so reading -1 shows that Custom's index was written.
        assertEquals(-1, mApp.getSharedPreferences("play_config", Context.MODE_PRIVATE)
                .getInt("equalizer_preset_index", 0));
        // Custom starts from the preset's levels, which were kept per band.
        eq = open(R.id.menu_item_equalizer, EqualizerActivity.class).get();
        // Band 0 still holds Rock's 500, shown as 2000, and band 2 holds the dragged 3000.
        assertEquals(DeviceEqualizer.LEVELS[1][0] + 1500, band(eq, 0).getProgress());
        assertEquals(3000, band(eq, 2).getProgress());
    }

    private static VerticalSeekBar band(EqualizerActivity eq, int i) {
        // The container's children are the bars, in band order.
        return (VerticalSeekBar) ((ViewGroup) eq.findViewById(R.id.equalizer_seekbars_container)).getChildAt(i);
    }

    private void turnQuarter(EqualizerActivity eq, int knobId) {
        android.view.View knob = eq.findViewById(knobId);
        // drag makes the first point a down, the middle two moves and the last an up; repeating
        // the top point makes the finger move there and lift there.
        drag(eq, at(knob, .1f, .5f), at(knob, .15f, .15f), at(knob, .5f, .1f), at(knob, .5f, .1f));
    }

    private String checkedPreset(RecyclerView presets) {
        // Lets pending layout and click work run before the rows are read.
        waitFor(() -> true);
        String checked = null;
        for (int i = 0; i < presets.getChildCount(); i++) {
            TextView item = (TextView) presets.getChildAt(i);
            if (item.isSelected()) {
                // At most one preset may be selected.
                assertEquals(null, checked);
                checked = item.getText().toString();
            }
        }
        // null when no row is selected.
        return checked;
    }

    /** The screen's effect of that kind (Robolectric's list of effects misses them on SDK 35). */
    private static <T extends AudioEffect> T effect(EqualizerActivity eq, Class<T> cls) {
        // The fields are named "m" plus the class's simple name, such as mEqualizer.
        return ReflectionHelpers.getField(eq, "m" + cls.getSimpleName());
    }
}
