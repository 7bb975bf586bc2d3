#!/usr/bin/env python3
"""Lists the app's R.<type>.<name> references in src/main/java (android.R is skipped) and the raw
ids in sViewsWithIds, and prints those that the generated R.java does not define.
Usage: check_r.py [R.java]  (default target/generated-sources/r/com/app/bloomengine/R.java)"""
import os, re, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
r_java = sys.argv[1] if len(sys.argv) > 1 else os.path.join(
    root, 'target/generated-sources/r/com/app/bloomengine/R.java')

used, raw = set(), set()
for d, _, files in os.walk(os.path.join(root, 'src/main/java')):
    for f in files:
        if f.endswith(('.kt', '.java')):
            text = open(os.path.join(d, f), encoding='utf-8').read()
            used |= set(re.findall(r'(?<![\w.])(?:com\.app\.bloomengine\.)?R\.(\w+)\.(\w+)', text))
            raw |= {int(n) for n in re.findall(r'sViewsWithIds\.put\((\d+),', text)}

have, values, kind = set(), set(), None
for line in open(r_java, encoding='utf-8'):
    m = re.search(r'public static final class (\w+)', line)
    if m:
        kind = m.group(1)
    m = re.search(r'public static final int (\w+)=(0x[0-9a-fA-F]+);', line)
    if m:
        have.add((kind, m.group(1)))
        if kind == 'id':
            values.add(int(m.group(2), 16))

missing = sorted(used - have)
for kind, name in missing:
    print('missing: R.%s.%s' % (kind, name))
for n in sorted(raw - values):
    print('missing: id value %d (0x%x)' % (n, n))
print('%d references, %d raw ids, %d missing' % (len(used), len(raw), len(missing) + len(raw - values)))
sys.exit(1 if missing or raw - values else 0)
