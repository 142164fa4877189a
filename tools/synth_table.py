#!/usr/bin/env python3
"""Writes src/main/res/raw/synth_table.txt: the synth decoder's programs, one cycle of 32 points each."""
import math, os

N = 32
WAVES = {
    "sine": lambda t: math.sin(2 * math.pi * t),
    "organ": lambda t: sum(math.sin(2 * math.pi * k * t) / k for k in (1, 2, 4)) / 1.75,
    "square": lambda t: sum(math.sin(2 * math.pi * k * t) / k for k in (1, 3, 5, 7)) * 4 / math.pi / 1.2,
    "saw": lambda t: sum(math.sin(2 * math.pi * k * t) / k for k in range(1, 8)) * 2 / math.pi / 1.2,
}
out = os.path.join(os.path.dirname(__file__), "..", "src", "main", "res", "raw", "synth_table.txt")
with open(out, "w") as f:
    for name, wave in WAVES.items():
        f.write(name + " " + " ".join("%.4f" % wave(i / N) for i in range(N)) + "\n")
