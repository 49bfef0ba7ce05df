#!/usr/bin/env python3
"""Rewrites support-library class names to their androidx names in the constant pools of the given .class files
(what Gradle's Jetifier does for libraries built against the support library). Usage: jetify.py FILE..."""
import struct, sys

MAP = [  # longest prefixes first
    ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
    ("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
    ("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
    ("android/support/v4/util/SimpleArrayMap", "androidx/collection/SimpleArrayMap"),
    ("android/support/v4/content/", "androidx/core/content/"),
    ("android/support/v4/graphics/", "androidx/core/graphics/"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/ScrollerCompat", "androidx/core/widget/ScrollerCompat"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
    ("android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"),
    ("android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager"),
    ("android/support/v7/widget/", "androidx/appcompat/widget/"),
    ("android/support/annotation/", "androidx/annotation/"),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def rewrite(text):
    for old, new in MAP:
        text = text.replace(old, new).replace(old.replace("/", "."), new.replace("/", "."))
    return text

def jetify(path):
    data = open(path, "rb").read()
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = rewrite(data[pos + 3:pos + 3 + n].decode("latin-1")).encode("latin-1")
            out.append(bytes([1]) + struct.pack(">H", len(s)) + s)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    new = b"".join(out)
    if new != data:
        open(path, "wb").write(new)

for f in sys.argv[1:]:
    jetify(f)
