#!/usr/bin/env python3
"""Rewrites pom.xml's left-out list: compiles, leaves out each source file with an error, and
repeats until the build compiles. Starts from an empty list, so files that compile now come back.
Run from the project root: python3 build/left-out.py"""
import os, re, shutil, subprocess

base = os.getcwd()
src = re.escape(base + '/target/src/')
excl = set()

def write_pom():
    s = open('pom.xml').read()
    a = s.index('<!-- LEFT-OUT-BEGIN -->') + len('<!-- LEFT-OUT-BEGIN -->')
    b = s.index('<!-- LEFT-OUT-END -->')
    b = s.rindex('\n', 0, b)
    body = ''.join('\n                    <exclude name="%s"/>' % f.replace('$', '$$') for f in sorted(excl))
    open('pom.xml', 'w').write(s[:a] + body + s[b:])

for it in range(60):
    write_pom()
    shutil.rmtree('target/classes', ignore_errors=True)
    shutil.rmtree('target/kotlin-classes', ignore_errors=True)
    r = subprocess.run(['mvn', '-B', 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    open('target/left-out.log', 'w').write(out)
    errs = set()
    for line in out.splitlines():
        if line.startswith('[ERROR]') or line.startswith('e: '):
            m = re.search(src + r'([^\s:\]]+\.(?:java|kt))', line)
            if m:
                errs.add(m.group(1))
    print('round', it, 'left out', len(excl), 'new errors in', len(errs - excl), flush=True)
    if r.returncode == 0:
        break
    if not errs - excl:
        print('the build fails outside the sources; see target/left-out.log')
        break
    excl |= errs
write_pom()
