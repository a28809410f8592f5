#!/usr/bin/env python3
"""Jetifies the classes of AARs built against the old support library (used by android-prep.py).

arouter-api 1.5.2 names android/support/v4/app/{ActivityCompat,ActivityOptionsCompat,Fragment} and
android/support/annotation/*, vlayout 1.3.0 names v4 util/view and v7 RecyclerView classes (an AGP build with Jetifier rewrites these to AndroidX). The support library is
kept out of the build (pins.txt), so these names must point at AndroidX, or navigation throws NoClassDefFoundError.

Only CONSTANT_Utf8 entries of the constant pool are rewritten (class names and descriptors); everything else in
a class file refers to the pool by index, so entries may change length safely.

usage: jetify.py CLASS_OR_DIR...   (rewrites .class files in place; prints how many changed)
"""
import os, struct, sys

MAP = [  # longest first
    (b"android/support/v4/app/ActivityOptionsCompat", b"androidx/core/app/ActivityOptionsCompat"),
    (b"android/support/v4/app/ActivityCompat", b"androidx/core/app/ActivityCompat"),
    (b"android/support/v4/app/Fragment", b"androidx/fragment/app/Fragment"),
    (b"android/support/annotation/", b"androidx/annotation/"),
    # vlayout 1.3.0
    (b"android/support/v4/util/SimpleArrayMap", b"androidx/collection/SimpleArrayMap"),
    (b"android/support/v4/util/ArrayMap", b"androidx/collection/ArrayMap"),
    (b"android/support/v4/view/ViewCompat", b"androidx/core/view/ViewCompat"),
    (b"android/support/v4/view/PagerAdapter", b"androidx/viewpager/widget/PagerAdapter"),
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
    (b"android/support/v7/widget/LinearLayoutManager", b"androidx/recyclerview/widget/LinearLayoutManager"),
    (b"android/support/v7/widget/OrientationHelper", b"androidx/recyclerview/widget/OrientationHelper"),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify_bytes(data):
    if data[:4] != b"\xca\xfe\xba\xbe":
        return data
    n = struct.unpack(">H", data[8:10])[0]
    out, i, k, changed = [data[:10]], 10, 1, False
    while k < n:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack(">H", data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + ln]
            t = s
            for a, b in MAP:
                t = t.replace(a, b)
            if t != s:
                changed = True
            out.append(bytes([1]) + struct.pack(">H", len(t)) + t)
            i += 3 + ln
        else:
            sz = SIZES[tag]
            out.append(data[i:i + 1 + sz])
            i += 1 + sz
            if tag in (5, 6):  # long/double take two slots
                k += 1
        k += 1
    out.append(data[i:])
    return b"".join(out) if changed else data


def main():
    count = 0
    for arg in sys.argv[1:]:
        paths = [arg] if os.path.isfile(arg) else [os.path.join(r, f) for r, _, fs in os.walk(arg) for f in fs]
        for p in paths:
            if p.endswith(".class"):
                d = open(p, "rb").read()
                e = jetify_bytes(d)
                if e is not d:
                    open(p, "wb").write(e)
                    count += 1
    print(f"jetified {count} class files")


if __name__ == "__main__":
    main()
