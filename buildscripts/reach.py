#!/usr/bin/env python3
"""What a file reaches (imports, qualified and same-package names), and of that which files still have errors in
the last full compile (target/full-compile/errors.txt): `reach.py com/pelnotra/arcmusic/MainActivity.java`."""
import collections, os, sys
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import full_compile as fc

start = [os.path.join(fc.SRC, p) for p in sys.argv[1:]]
skip = fc.kept_out()
files = [f for f in fc.sources(fc.SRC) if f not in skip]
graph = fc.uses(files, fc.project_classes(files))
seen, todo = set(start), list(start)
while todo:
    for d in graph.get(todo.pop(), ()):
        if d not in seen:
            seen.add(d)
            todo.append(d)
listed = {l.strip() for l in fc.read_excludes()[1] if l.strip() and not l.startswith("#")}
errs = collections.Counter(l.split(':')[0] for l in open(os.path.join(fc.OUT, 'errors.txt')))
left = sorted(fc.rel(f) for f in seen if fc.rel(f) in listed)
bad = [f for f in left if errs[f]]
print(f'{len(seen)} files reached, {len(left)} still listed, {len(bad)} with errors ({sum(errs[f] for f in bad)} errors)')
for f in bad:
    print(f'{errs[f]:4}  {f}')
