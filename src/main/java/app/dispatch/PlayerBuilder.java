/*
 * Collects player configuration in public fields and builds a PlayerImpl from them. The int
 * constructor picks one of two default sets. build() may succeed only once: it fills a missing
 * ProcessorChain and SelectorFactory, then hands the builder itself to PlayerImpl.
 */
package app.dispatch;

import android.content.Context;

import audio.SoundProcessor;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import config.ProcessorChain;
import media.ItemConfig;
import util.Diagnostics;

public final class PlayerBuilder {
    public Object audioAttributes;
    public boolean built;
    public Object context;
    public boolean enabled;
    public Object loadControl;
    public Object renderers;
    public boolean released;
    public Object bandwidthMeter;

    public PlayerBuilder(int type) {
        switch (type) {
            case 1:
                this.renderers = ImmutableMap.of();
                this.enabled = true;
                this.audioAttributes = ImmutableList.of();
                return;
            default:
                this.context = null;
                this.bandwidthMeter = LoadDefaults.DEFAULT;
                this.audioAttributes = SeekDefaults.DEFAULT;
                return;
        }
    }

    public PlayerImpl build() {
        boolean flag = true;
        // A second build() fails this state check, because built is set right after it.
        Diagnostics.checkState(!this.built);
        this.built = true;
        // With no renderers chain set, an empty ProcessorChain with no SoundProcessors is used.
        if (((ProcessorChain) this.renderers) == null) {
            this.renderers = new ProcessorChain(new SoundProcessor[0]);
        }
        if (((SelectorFactory) this.loadControl) == null) {
            // flag is always true, so the default SelectorFactory gets 1 together with the
            // builder's context.
            this.loadControl = new SelectorFactory(flag ? 1 : 0, (Context) this.context);
        }
        return new PlayerImpl(this);
    }

    public ItemConfig buildTrackParams() {
        return new ItemConfig(this);
    }

    public PlayerBuilder() {
    }
}
