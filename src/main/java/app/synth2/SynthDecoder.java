/*
 * Turns queued MIDI input buffers into interleaved stereo float PCM at 44100 Hz. queueInput
 * accepts only the pending buffer. decodeNext waits under the shared lock until input and a free
 * output buffer both exist, then decodes outside the lock. Afterwards it queues the output, or
 * drops it when it is before the seek target or a seek arrived meanwhile. decodeBuffer advances
 * the synthesizer by the time since the previous kept buffer and applies one MIDI message. It then
 * drains the synthesizer's sample ring into the output buffer. setupSynth builds the whole unit
 * graph and runs again on every reset after a seek.
 */
package app.synth2;

import app.dispatch.CallbackAdapter;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;

import app.buffer.SampleRing;
import app.common.Holder;
import app.core.EngineInfo;
import app.decoder.DecodeThread;
import app.decoder.InputBuffer;
import app.decoder.OutputBuffer;
import app.synth.SynthesisThread;
import app.synth.LinkTask;
import app.synth.Synthesizer;
import app.midi.Channel;
import app.midi.NoteOnCommand;
import app.midi.VoiceAllocator;
import app.midi.VoiceBank;
import app.midi.VoiceSlot;
import app.ports.InputPort;
import app.ports.NamedPort;
import app.ports.OutputPort;
import app.player2.ImageRequestHelper;
import app.tuning.Tuning;
import app.units.Amplifier;
import app.units.ExponentialRamp;
import app.units.LinearRamp;
import app.units.Oscillator;
import app.units.OutputModule;
import app.units.PanUnit;
import app.units.PitchUnit;
import app.units.SynthModule;
import app.util.Check;
import app.util.MidiState;

/**
 * Decodes a stream of MIDI data into PCM audio samples.
 *
 * The MIDI stream is read one "chunk" at a time,
 * and each chunk is decoded into PCM audio samples.
 */
public final class SynthDecoder implements app.decoder.OutputBufferOwner {
  /**
   * Sixteen input and sixteen output buffers; each free count is the top of a stack over its
   * array.
   */
  private static final int NUM_BUFFERS = 16;
  private static final double AUDIO_RATE = 44100; // samples per second
  /**
   * Two interleaved channels for a tenth of a second: 2 * (44100 / 10) = 8820 doubles, grown by
   * decodeBuffer when the ring holds more.
   */
  private static final int SAMPLE_BUFFER_SIZE = 2 * (int) (AUDIO_RATE / 10);
  /**
   * Sentinel meaning both "no seek target" and "nothing rendered since construction or reset".
   */
  private static final long TIME_UNSET = -9223372036854775807L;
  /**
   * Flag bits that decodeNext copies from an input buffer to its output buffer.
   */
  private static final int FLAG_END_OF_STREAM = 4;
  private static final int FLAG_FIRST_SAMPLE = 134217728;

  /**
   * FIFO of buffers passed to queueInput, taken from the front by decodeNext; guarded by lock.
   */
  public final ArrayDeque<InputBuffer> inputQueue = new ArrayDeque<>();
  /**
   * Receives end-of-stream buffers and buffers at or after the seek target, in decode order.
   */
  public final ArrayDeque<OutputBuffer> outputQueue = new ArrayDeque<>();

  /**
   * Free input buffers sit below index freeInputCount; decodeNext pushes a finished one back at
   * that index.
   */
  public final InputBuffer[] inputBuffers = new InputBuffer[NUM_BUFFERS];
  /**
   * Free output buffers sit below index freeOutputCount; decodeNext pops the top one and
   * releaseOutputBuffer pushes it back.
   */
  public final OutputBuffer[] outputBuffers = new OutputBuffer[NUM_BUFFERS];

  public int freeInputCount;
  public int freeOutputCount;
  /**
   * Buffers earlier than this are not rendered and their output is dropped; TIME_UNSET keeps
   * everything.
   */
  public long seekTargetUs = TIME_UNSET;
  /**
   * Once set, every later queueInput call rethrows it and decodeNext does not release the failed
   * buffers.
   */
  public DecodeException decodeError;
  /**
   * When true, decodeNext returns false instead of waiting for work.
   */
  public boolean stopped;
  /**
   * queueInput accepts only this exact buffer and clears it afterwards.
   */
  public InputBuffer pendingInput;

  public final DecodeThread decodeThread;
  public final Context context;

  public Synthesizer synthesizer;
  public VoiceBank voiceBank;
  public MidiState midiState;
  public ImageRequestHelper audioChain;
  /**
   * Scratch copy of samples drained from the ring before they are converted to floats.
   */
  public double[] sampleBuffer;

  /**
   * Time of the last buffer the synthesizer was rendered up to; left unchanged for discarded
   * buffers.
   */
  public long lastRenderTimeUs;
  /**
   * Timestamp given to the next output buffer, advanced by the duration of the samples written.
   */
  public long startTimeUs;
  /**
   * decodeNext reads and clears it to request a reset; if it is set again while a buffer decodes,
   * that buffer's output is released instead of queued.
   */
  public boolean seekPending;
  /**
   * Output buffers dropped before the seek target since the last queued one; handed to the next
   * queued buffer as skippedCount.
   */
  public int droppedCount;

  public SynthDecoder(Context context) {
    this.freeInputCount = NUM_BUFFERS;
    // freeInputCount starts at NUM_BUFFERS, so every buffer begins on the free stack.
    for (var i = 0; i < freeInputCount; i++) {
      inputBuffers[i] = new InputBuffer(1);
    }

    this.freeOutputCount = NUM_BUFFERS;
    for (var i = 0; i < freeOutputCount; i++) {
      outputBuffers[i] = new OutputBuffer(new CallbackAdapter(21, this));
    }

    this.decodeThread = new DecodeThread(this);
    this.decodeThread.start();

    this.context = context;
    this.sampleBuffer = new double[SAMPLE_BUFFER_SIZE];
    this.lastRenderTimeUs = TIME_UNSET;
    // The synthesizer graph is built only after all buffers exist and the decode thread is
    // running.
    setupSynth();
  }

  /**
   * Builds a new synthesizer with sixteen MIDI channels, a shared voice pool and an
   * output ring, then starts it.
   */
  public final void setupSynth() {
    try {
      String engineVersion = EngineInfo.version;
      synthesizer = new Synthesizer();
      // Unthrottled, so no synthesis thread is started below and decodeBuffer renders blocks
      // itself on the calling thread.
      synthesizer.throttled = false;

      // Setup the voice bank.
      var bank = new VoiceBank();
      // Scales every note-on amplitude: velocity 127 gives 127/127 * 0.25 = 0.25.
      bank.masterGain = 0.25;
      bank.channels = new Channel[16];
      for (var i = 0; i < bank.channels.length; i++) {
        bank.channels[i] = new Channel(bank, i);
      }
      voiceBank = bank;

      var synth = synthesizer;
      SynthTable table;
      // The table loaded from the context is built once and kept in a static field shared by all
      // decoders; the lock stops two threads from loading it together.
      synchronized (SynthTable.lock) {
        if (SynthTable.instance == null) {
          SynthTable.instance = new SynthTable(SynthTableLoader.load(context));
        }
        table = SynthTable.instance;
      }
      bank.engine = synth;
      // Builds the mixer only when the bank has none; its two inputs later receive the two outputs
      // of every channel's panner.
      if (bank.mixer == null) {
        var mixer = new PanUnit(1);
        mixer.input = new InputPort("InputA");
        mixer.addPort(mixer.input);
        var inputB = new InputPort("InputB");
        mixer.auxInput = inputB;
        mixer.addPort(inputB);
        mixer.output = new OutputPort("OutputB");
        mixer.addPort(mixer.output);
        bank.mixer = mixer;
        // Each unit is registered with the synthesizer that runs it.
        mixer.setSynthesizer(synth);
        synth.allUnits.add(mixer);
      }

      // Create the sample voices shared by all channels.
      var voicePool = new Holder(24);
      voicePool.table = table;
      voicePool.voices = new SynthModule[64];
      for (var i = 0; i < 64; i++) {
        var voice = new SampleVoice(table.samples);
        var engine = (Synthesizer) bank.engine;
        voice.setSynthesizer(engine);
        engine.allUnits.add(voice);
        ((SynthModule[]) voicePool.voices)[i] = voice;
      }
      var voices = (SynthModule[]) voicePool.voices;
      var allocator = new VoiceAllocator();
      allocator.voiceCount = voices.length;
      allocator.slots = new VoiceSlot[allocator.voiceCount];
      for (var i = 0; i < allocator.voiceCount; i++) {
        allocator.slots[i] = new VoiceSlot(allocator);
        allocator.slots[i].voice = voices[i];
      }
      voicePool.allocator = allocator;

      // Build the units of each MIDI channel.
      for (var i = 0; i < 16; i++) {
        var channel = bank.channels[i];
        channel.voicePool = voicePool;
        var parent = channel.bank;
        var engine = (Synthesizer) parent.engine;

        var pitch = new PitchUnit();
        pitch.offset = 0.0;
        pitch.gain = 1.0;
        var pitchInput = new InputPort("Input");
        pitch.input = pitchInput;
        pitch.addPort(pitchInput);
        // Range -8 to 8 around 0; pitch bend later sets it to bendRange times a value in [-1, 1).
        pitchInput.setup(-8.0, 0.0, 8.0);
        pitch.output = new OutputPort();
        pitch.addPort(pitch.output);
        channel.pitch = pitch;
        pitch.setSynthesizer(engine);
        engine.allUnits.add(pitch);

        var vibrato = new Oscillator();
        var frequency = new InputPort("Frequency");
        vibrato.frequency = frequency;
        vibrato.addPort(frequency);
        frequency.setup(40.0, 440.0, 8000.0);
        vibrato.amplitude = new InputPort(1, "Amplitude", 1.0);
        vibrato.addPort(vibrato.amplitude);
        vibrato.phase = new NamedPort("Phase");
        vibrato.addPort(vibrato.phase);
        vibrato.output = new OutputPort();
        vibrato.addPort(vibrato.output);
        channel.vibrato = vibrato;
        vibrato.setSynthesizer(engine);
        engine.allUnits.add(vibrato);

        var brightness = new LinearRamp();
        channel.brightness = brightness;
        brightness.setSynthesizer(engine);
        engine.allUnits.add(brightness);
        // Brightness and pressure ramps get a time of 0.02, like the volume ramp below.
        channel.brightness.time.set(0.02);

        var pressure = new LinearRamp();
        channel.pressure = pressure;
        pressure.setSynthesizer(engine);
        engine.allUnits.add(pressure);
        channel.pressure.time.set(0.02);

        var volume = new ExponentialRamp();
        volume.source = 0.0;
        volume.target = 1.0;
        volume.minimum = 1e-05;
        volume.time = new InputPort("Time");
        volume.addPort(volume.time);
        // Range 1e-05 to 1; controller 7 later maps its 0..127 value roughly onto this range.
        volume.input.setup(1e-05, 1.0, 1.0);
        var current = new NamedPort("Current");
        current.value = 1.0;
        volume.current = current;
        volume.addPort(current);
        channel.volume = volume;
        volume.setSynthesizer(engine);
        engine.allUnits.add(volume);
        // Channels start at full volume, 1.0, until controller 7 arrives.
        channel.volume.input.set(1.0);
        channel.volume.time.set(0.02);

        var amplifier = new Amplifier(1);
        channel.amplifier = amplifier;
        amplifier.setSynthesizer(engine);
        engine.allUnits.add(amplifier);

        var panner = new PanUnit(0);
        panner.input = new InputPort("Input");
        panner.addPort(panner.input);
        var pan = new InputPort("Pan");
        panner.auxInput = pan;
        panner.addPort(pan);
        pan.setup(-1.0, 0.0, 1.0);
        panner.output = new OutputPort("Output");
        panner.addPort(panner.output);
        channel.panner = panner;
        panner.setSynthesizer(engine);
        engine.allUnits.add(panner);

        var bendInput = channel.pitch.input;
        // The pitch input both receives the vibrato output and is set directly by pitch bend.
        bendInput.accumulate = true;
        channel.vibrato.output.connect(0, bendInput, 0);
        // Vibrato starts silent at 5 Hz; controller 1 raises its amplitude.
        channel.vibrato.amplitude.set(0.0);
        channel.vibrato.frequency.set(5.0);
        channel.volume.output.connect(0, channel.amplifier.input, 0);
        channel.amplifier.output.connect(0, channel.panner.input, 0);
        // Output 0 of every panner goes to the mixer's first input and output 1 to its second, so
        // all sixteen channels share the two mixer inputs.
        channel.panner.output.connect(0, parent.mixer.input, 0);
        channel.panner.output.connect(1, (InputPort) parent.mixer.auxInput, 0);
      }

      // Setup MIDI.
      var midi = new MidiState();
      midi.parameterNumbers = new int[16];
      midi.dataValues = new int[16];
      // 16384 is bit 14, just above a 14-bit parameter number, so numbers selected by controllers
      // 98/99 differ from those selected by 100/101.
      midi.nrpnFlag = 16384;
      midi.voiceBank = voiceBank;
      midiState = midi;

      // Setup the audio chain.
      var chainSynth = synthesizer;
      var chain = new ImageRequestHelper(11, (byte) 0);
      var outputModule = new OutputModule();
      outputModule.input = new InputPort(2, "Input", 0.0);
      outputModule.addPort(outputModule.input);
      chain.unit = outputModule;
      outputModule.setSynthesizer(chainSynth);
      chainSynth.allUnits.add(outputModule);
      // 32768 slots: mask selects the slot, while both indices count modulo 65536, twice the
      // capacity, so a full ring and an empty ring have different index pairs.
      var ring = new SampleRing();
      chain.state = ring;
      // True here because the synthesizer is unthrottled, so the reader signals notFull after each
      // sample it takes.
      ring.notifyWriter = !chainSynth.throttled;
      // A blocking ring makes the reader in decodeBuffer wait on notEmpty rather than return
      // early.
      ring.blocking = true;
      ring.samples = new double[32768];
      ring.mask = 32767;
      ring.wrapMask = 65535;
      outputModule.ring = ring;
      var owner = outputModule.synthesizer;
      if (owner == null) {
        throw new RuntimeException(
            "This " + OutputModule.class.getName() + " was not add()ed to a Synthesizer.");
      }
      var startTime = owner.now();
      // The link task is scheduled at the synthesizer's current time, and only if the module has
      // no owner yet.
      if (outputModule.owner == null) {
        owner.schedule(startTime, new LinkTask(owner, 0, outputModule));
      }
      audioChain = chain;

      // Connect the output of the voice bank to the audio chain.
      voiceBank.mixer.output.connect(0, outputModule.input, 0);
      voiceBank.mixer.output.connect(1, ((OutputModule) audioChain.unit).input, 1);

      // Start the synthesizer.
      var engineSynth = synthesizer;
      // Timing is set only if the synthesizer is not already running: secondsPerFrame is 1/44100
      // and inverseNyquist is 2/44100.
      synchronized (engineSynth) {
        if (!engineSynth.running) {
          engineSynth.sampleRate = 44100;
          double rate = AUDIO_RATE;
          engineSynth.secondsPerFrame = 1.0 / rate;
          engineSynth.inputBuffer = new ImageRequestHelper(0);
          engineSynth.outputBuffer = new ImageRequestHelper(2);
          engineSynth.inverseNyquist = 2.0 / rate;
          if (engineSynth.throttled) {
            new SynthesisThread(engineSynth).start();
          }
          engineSynth.running = true;
        }
      }
    } catch (Throwable t) {
      // Rethrows any Throwable unchanged, checked ones included, without wrapping.
      throw sneakyThrow(t);
    }
  }

  /**
   * Performs the actual decoding work.
   *
   * Renders the synthesizer up to the timestamp of the input buffer, applies the MIDI
   * message at the start of the input buffer and writes the samples taken from the
   * output ring into the output buffer as floats.
   *
   * @param midiBuffer The input buffer to decode.
   * @param audioBuffer The output buffer to decode into. The output buffer may
   *     need to be resized to accommodate the decoded data.
   * @param reset True for the first buffer after a reset.
   * @return The error that occurred, or null on success.
   */
  public final DecodeException decodeBuffer(
      InputBuffer midiBuffer,
      OutputBuffer audioBuffer,
      boolean reset)
  {
    var midi = midiBuffer.data;
    var audio = sampleBuffer;

    // A reset stops the synthesizer, detaches the old mixer and builds a whole new graph, voice
    // bank and MIDI state, so sounding notes and controller settings are lost.
    if (reset) {
      lastRenderTimeUs = TIME_UNSET;
      try {
        synthesizer.stop();

        // Detach the old mixer before the synth is rebuilt.
        voiceBank.mixer.output.disconnectAll();

        // Rebuild the synth modules while the synthesizer is stopped.
        setupSynth();
      } catch (Exception e) {
        // setupSynth() rethrows its checked exceptions unchecked.
        if (e instanceof DecodeException) {
          return (DecodeException) e;
        }
        throw sneakyThrow(e);
      }
    }

    // After construction or reset, output timestamps restart from this buffer's time.
    if (lastRenderTimeUs == TIME_UNSET) {
      startTimeUs = midiBuffer.timeUs;
    }

    // A discarded buffer gets no rendering and leaves lastRenderTimeUs alone, but its MIDI message
    // below is still applied.
    var discard = !isAtOrAfterSeek(midiBuffer.timeUs);

    if (!discard) {
      try {
        if (lastRenderTimeUs != TIME_UNSET) {
          // Render the synthesizer up to the timestamp of this buffer.
          final var deltaTimeUs = midiBuffer.timeUs - lastRenderTimeUs;
          // A 10000 µs gap gives dt = 0.01 s, which is 441 frames at 44100 Hz.
          final var dt = deltaTimeUs * 1e-6;
          var synth = synthesizer;
          // Current synthesizer time in seconds, taken from the frame counter tick.
          var x = synth.tick * synth.secondsPerFrame;
          var y = x + dt;
          // This thread both renders the gap into the ring (the synthesizer is not throttled
          // here) and drains it only afterwards, so the empty ring must hold the whole gap: its
          // frames and one 64-frame call more, two samples each.
          var gapRing = (SampleRing) audioChain.state;
          // For dt = 0.01: 2 * (441 + 64) = 1010 samples, which fits in 32768. For dt = 1 s: 2 *
          // (44100 + 64) = 88328, so the ring becomes highestOneBit(88328) << 1 = 131072 slots.
          var needed = 2 * ((long) Math.ceil(dt * AUDIO_RATE) + 64);
          if (needed > gapRing.samples.length) {
            var size = Integer.highestOneBit((int) needed) << 1;
            gapRing.samples = new double[size];
            gapRing.mask = size - 1;
            gapRing.wrapMask = 2 * size - 1;
            // Both indices restart at zero on the new array, with mask and wrapMask keeping the
            // twice-capacity index scheme.
            gapRing.readIndex = gapRing.writeIndex = 0;
          }
          // Each pass recomputes x from tick, so the loop ends at the first block that reaches
          // this buffer's time.
          while (x < y) {
            if (synth.throttled) {
              var sleepMs = (long) ((y - x) * 1000.0);
              if (sleepMs <= 0L) {
                sleepMs = 1L;
              }
              // When throttled, another thread advances tick, so this one only sleeps for the
              // remaining time, at least 1 ms.
              Thread.sleep(sleepMs);
            } else {
              synth.synthesizeBlock();
            }
            x = synth.tick * synth.secondsPerFrame;
          }
        }
        lastRenderTimeUs = midiBuffer.timeUs;
      } catch (InterruptedException e) {
        // The interrupt flag is restored before an unchecked exception, which decodeNext turns
        // into a DecodeException.
        Thread.currentThread().interrupt();
        throw new IllegalStateException(e);
      }
    }

    // Apply the MIDI message at the start of the buffer.
    if (midi.remaining() > 0) {
      var state = midiState;
      var data = midi.array();
      var position = midi.position();
      var remaining = midi.remaining();
      MidiState.checkLength(1, remaining);
      var status = data[position];
      // Status 0x93 gives command 0x90 (note on) and channel 3.
      var command = status & 0xf0;
      var channelIndex = status & 0xf;
      if (command == 0x80) {
        // Note off.
        MidiState.checkLength(3, remaining);
        var note = data[position + 1];
        var velocity = data[position + 2];
        state.noteOff(channelIndex, note);
      } else {
        var bank = (VoiceBank) state.voiceBank;
        if (command == 0x90) {
          // Note on; a velocity of zero stops the note.
          MidiState.checkLength(3, remaining);
          var velocity = data[2 + position];
          if (velocity == 0) {
            state.noteOff(channelIndex, data[position + 1]);
          } else {
            var note = data[position + 1];
            var channel = bank.channels[channelIndex];
            // 0.007874015748031496 is 1/127, so velocity 64 gives 64/127 * 0.25 ≈ 0.126.
            var amplitude = velocity * 0.007874015748031496 * bank.masterGain;
            var time = ((Synthesizer) channel.bank.engine).now();
            var referenceKey = Tuning.referenceKey;
            // Equal temperament around note 69: note 69 gives referenceFrequency and note 81,
            // twelve above, twice that.
            var frequency =
                Math.pow(2.0, (note - 69.0) * 0.08333333333333333) * Tuning.referenceFrequency;
            var allocator = (VoiceAllocator) channel.voicePool.allocator;
            // Channel in the high bits, note in the low eight: channel 2, note 60 gives 512 + 60 =
            // 572.
            var voiceId = (channel.index << 8) + note;
            var engine = allocator.getEngine();
            var noteOn = new NoteOnCommand(allocator, voiceId, channel.patch, frequency, amplitude);
            // The note-on is scheduled on the allocator's engine at the synthesizer's current time
            // rather than started directly.
            engine.schedule(time, noteOn);
          }
        } else if (command == 0xa0) {
          // Polyphonic key pressure is read but not applied.
          MidiState.checkLength(3, remaining);
          var note = data[position + 1];
          var keyPressure = data[position + 2];
        } else if (command == 0xb0) {
          // Control change.
          MidiState.checkLength(3, remaining);
          var controller = data[position + 1];
          var value = data[position + 2];
          var dataValues = (int[]) state.dataValues;
          // Controller 6 replaces the data value with value << 7, and 38 replaces only its low
          // seven bits. For example, 6 = 1 then 38 = 5 gives 133; either one applies the channel's
          // selected parameter.
          if (controller == 6) {
            dataValues[channelIndex] = value << 7;
            state.applyParameter(channelIndex);
          } else if (controller == 38) {
            dataValues[channelIndex] = value | dataValues[channelIndex] & ~0x7f;
            state.applyParameter(channelIndex);
          } else {
            var nrpnFlag = state.nrpnFlag;
            var parameterNumbers = (int[]) state.parameterNumbers;
            // 98 and 100 replace the low seven bits of the parameter number. 99 and 101 set the
            // high bits and clear the rest; 98 and 99 also set nrpnFlag.
            switch (controller) {
              case 98:
                parameterNumbers[channelIndex] =
                    value | nrpnFlag | parameterNumbers[channelIndex] & ~0x7f;
                break;
              case 99:
                parameterNumbers[channelIndex] = value << 7 | nrpnFlag;
                break;
              case 100:
                parameterNumbers[channelIndex] = value | parameterNumbers[channelIndex] & ~0x7f;
                break;
              case 101:
                parameterNumbers[channelIndex] = value << 7;
                break;
              default: {
                // Controller value scaled to 0..1 by dividing by 127.
                var level = value * 0.007874015748031496;
                if (controller == 1) {
                  // Full modulation wheel, level 1, gives a vibrato amplitude of 0.1.
                  bank.channels[channelIndex].vibrato.amplitude.set(level * 0.1);
                } else if (controller == 7) {
                  var channel = bank.channels[channelIndex];
                  // Exponential in level: level 0 gives about 1.585e-05, level 0.5 about 0.00398
                  // and level 1 gives 1.0.
                  var gain = Math.pow(63095.73444801944, level) * 1.5848931924611107e-05;
                  channel.volume.input.set(gain);
                } else if (controller == 10) {
                  ((InputPort) bank.channels[channelIndex].panner.auxInput).set(level * 2.0 - 1.0);
                } else if (controller == 74) {
                  var brightnessInput = bank.channels[channelIndex].brightness.input;
                  var min = brightnessInput.minimum;
                  // Linear map into the brightness input's own range: level 0 gives its minimum
                  // and level 1 its maximum.
                  brightnessInput.set((brightnessInput.maximum - min) * level + min);
                }
                break;
              }
            }
          }
        } else if (command == 0xc0) {
          // Program change.
          MidiState.checkLength(2, remaining);
          var program = data[position + 1];
          var channel = bank.channels[channelIndex];
          // A locked channel ignores program changes.
          if (!channel.programLocked) {
            var names = ((SynthTable) channel.voicePool.table).programNames;
            // Program numbers wrap around the number of program names.
            var index = program % names.length;
            var name = names[index];
            channel.program = index;
          }
        } else if (command == 0xd0) {
          // Channel pressure.
          MidiState.checkLength(2, remaining);
          var level = data[position + 1] * 0.007874015748031496;
          var channel = bank.channels[channelIndex];
          var pressureInput = channel.pressure.input;
          var min = pressureInput.minimum;
          // Exponential map between the pressure input's minimum and maximum: level 0 gives the
          // minimum and level 1 the maximum.
          var value = Math.pow(pressureInput.maximum / min, level) * min;
          channel.pressure.input.set(value);
        } else if (command == 0xe0) {
          // Pitch bend.
          MidiState.checkLength(3, remaining);
          var bend =
              ((data[2 + position] << 7) + data[position + 1] - 8192) * 0.0001220703125;
          var channel = bank.channels[channelIndex];
          channel.pitch.input.set(channel.bendRange * bend);
        }
      }
    }

    // Pull the rendered samples from the output ring.
    var ring = (SampleRing) audioChain.state;
    var written = ring.available();
    // A discarded buffer rendered nothing, so the ring must be empty for it.
    Check.checkState(!discard || written == 0);

    // Resize the sample buffer if necessary.
    if (written > audio.length) {
      // Grows with 25% headroom: 10000 samples give a 12500-sample buffer.
      audio = new double[written * 125 / 100];
      sampleBuffer = audio;
    }

    // Fill the sample buffer, block until we have enough samples.
    int total;
    int count;
    for (total = 0; total < written; total += count) {
      var source = (SampleRing) audioChain.state;
      var wanted = written - total;
      // A non-blocking ring is read only as far as it currently holds, so this pass may stop short
      // of written.
      if (!source.blocking) {
        wanted = Math.min(source.available(), wanted);
      }
      count = 0;
      for (var i = 0; i < wanted; i++) {
        // NaN serves as the marker for "nothing read", so a NaN taken from the ring also ends this
        // pass.
        var sample = Double.NaN;
        // The writer is not signalled when waiting was interrupted.
        var signalWriter = true;
        if (source.blocking) {
          source.lock.lock();
          try {
            while (source.available() < 1) {
              try {
                source.notEmpty.await();
              } catch (InterruptedException e) {
                signalWriter = false;
                break;
              }
            }
            if (signalWriter) {
              sample = source.samples[source.readIndex & source.mask];
              source.readIndex = source.readIndex + 1 & source.wrapMask;
            }
          } finally {
            source.lock.unlock();
          }
        } else if (source.readIndex != source.writeIndex) {
          sample = source.samples[source.readIndex & source.mask];
          source.readIndex = source.readIndex + 1 & source.wrapMask;
        }
        // After each read, a writer blocked on a full ring is woken.
        if (signalWriter && source.notifyWriter) {
          source.lock.lock();
          source.notFull.signal();
          source.lock.unlock();
        }
        if (Double.isNaN(sample)) {
          break;
        }
        audio[i + total] = sample;
        count++;
      }
    }

    // Four bytes per float sample.
    final var bytes = total * 4;

    // Set the timestamp of the buffer.
    // (Assume an even number of samples, due to stereo).
    audioBuffer.timeUs = startTimeUs;

    // Resize the buffer if necessary.
    if (audioBuffer.data == null || audioBuffer.data.capacity() < bytes) {
      // A direct, native-order buffer is allocated only when the current one is missing or too
      // small; otherwise it is reused.
      audioBuffer.data = ByteBuffer.allocateDirect(bytes).order(ByteOrder.nativeOrder());
    }

    // Write the samples as floats in native byte order.
    audioBuffer.data.position(0);
    audioBuffer.data.limit(bytes);

    final var out = audioBuffer.data;
    for (var i = 0; i < total; ++i) {
      out.putFloat((float) audio[i]);
    }

    // Prepare the buffer for reading.
    out.flip();

    // Advance the start time accordingly.
    var deltaTimeUs = total * 1000000L / 2L / (long) AUDIO_RATE;
    startTimeUs += deltaTimeUs;

    // Signal success.
    return null;
  }

  /**
   * Guards the queues, free counts, seek fields, error and stopped flag, and is the monitor
   * decodeNext waits on.
   */
  public final Object lock = new Object();

  /**
   * Handles one input buffer per call: returns false when stopped or after recording an error, and
   * true otherwise.
   */
  public final boolean decodeNext() throws InterruptedException {
    InputBuffer inputBuffer;
    OutputBuffer outputBuffer;
    boolean reset;

    synchronized (lock) {
      // Sleeps until stopped, or until there is both queued input and a free output buffer.
      while (!stopped && (inputQueue.isEmpty() || freeOutputCount <= 0)) {
        lock.wait();
      }

      // Return if the decoder has been stopped.
      if (stopped) {
        return false;
      }

      // We have an input buffer, and an output buffer.
      inputBuffer = inputQueue.removeFirst();
      outputBuffer = outputBuffers[--freeOutputCount];

      // Decode the buffer
      reset = seekPending;
      seekPending = false;
    }

    DecodeException decodeError;

    // End of stream skips decoding and only carries the flag over.
    if (inputBuffer.hasFlag(FLAG_END_OF_STREAM)) {
      outputBuffer.addFlag(FLAG_END_OF_STREAM);
      decodeError = null;
    } else {
      outputBuffer.timeUs = inputBuffer.timeUs;
      if (inputBuffer.hasFlag(FLAG_FIRST_SAMPLE)) {
        outputBuffer.addFlag(FLAG_FIRST_SAMPLE);
      }

      try {
        decodeError = decodeBuffer(inputBuffer, outputBuffer, reset);
      } catch (RuntimeException | OutOfMemoryError e) {
        decodeError = new DecodeException("Unexpected decode error", e);
      }

      // Returns before either buffer goes back to its free stack; the stored error makes
      // queueInput throw from then on.
      if (decodeError != null) {
        synchronized (lock) {
          // Propagate the error.
          this.decodeError = decodeError;
        }
        return false;
      }
    }

    // We successfully decoded the input buffer, release it.
    synchronized (lock) {
      // A seek that arrived while decoding makes this output stale.
      if (seekPending) {
        // Seeked after the buffer was queued. Discard it.
        outputBuffer.release();
      } else if (outputBuffer.hasFlag(FLAG_END_OF_STREAM)
          || isAtOrAfterSeek(outputBuffer.timeUs)) {
        // Queue the decoded buffer for consumption.
        outputBuffer.skippedCount = droppedCount;
        droppedCount = 0;
        outputQueue.addLast(outputBuffer);
      } else {
        // Drop the buffer with a timestamp before the seek target.
        ++droppedCount;
        outputBuffer.release();
      }

      inputBuffer.release();
      // The input buffer is returned to the top of the free stack for reuse.
      inputBuffers[freeInputCount++] = inputBuffer;
    }

    return true;
  }

  /** A released output buffer goes back to the free ones. */
  @Override
  public final void releaseOutputBuffer(Object buffer) {
    synchronized (lock) {
      ((OutputBuffer) buffer).flags = 0;
      // Pushes the buffer back on the free stack; notify wakes a decodeNext waiting for a free
      // output.
      outputBuffers[freeOutputCount++] = (OutputBuffer) buffer;
      lock.notify();
    }
  }

  /**
   * True when no seek target is set or timeUs is at least the target; with a target of 5000, 4999
   * gives false and 5000 gives true.
   */
  public final boolean isAtOrAfterSeek(long timeUs) {
    synchronized (lock) {
      return seekTargetUs == TIME_UNSET || timeUs >= seekTargetUs;
    }
  }

  public final void queueInput(Object buffer) {
    try {
      InputBuffer inputBuffer = (InputBuffer) buffer;

      synchronized (lock) {
        if (decodeError != null) {
          throw decodeError;
        }

        Check.checkArgument(inputBuffer == pendingInput);
        inputQueue.addLast(inputBuffer);

        // The queue is never empty right after addLast, so the wake-up depends on a free output
        // buffer; otherwise releaseOutputBuffer's notify wakes the decoder later.
        if (!inputQueue.isEmpty() && freeOutputCount > 0) {
          lock.notify();
        }

        pendingInput = null;
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public final void setSeekTarget(long timeUs) {
    synchronized (lock) {
      // The target may change only while every input buffer is free or a seek is already pending.
      Check.checkState(freeInputCount == inputBuffers.length || seekPending);
      seekTargetUs = timeUs;
    }
  }

  /** Throws any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
