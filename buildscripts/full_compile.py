#!/usr/bin/env python3
"""The full compile: every source file under src/main/java, build-excludes.txt ignored, plus stubs/.

Prints what is left: the errors grouped by file and by missing name (the whole list goes to
target/full-compile/errors.txt). Run `mvn -q compile` once before, so the libraries and R classes exist.

  full_compile.py                  report
  full_compile.py --promote        also takes off build-excludes.txt each listed file that compiled
                                   here with everything it uses, then checks with `mvn -q compile`
  full_compile.py --kotlin-rounds  Kotlin compiled again without its failing files, so javac sees the rest (slower)
  full_compile.py --only PREFIX..  the report only for files under these paths (e.g. app/db com/pelnotra/arcmusic/data)
"""
import collections, glob, os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
OUT = os.path.join(T, 'full-compile')
SRC = os.path.join(ROOT, 'src/main/java')
M2 = os.path.expanduser('~/.m2/repository')
KOTLIN = '2.2.21'


def sh(cmd, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, **kw)


def classpath():
    f = os.path.join(T, 'classpath.txt')
    if not os.path.exists(f) or os.path.getmtime(f) < os.path.getmtime(os.path.join(ROOT, 'pom.xml')):
        p = sh(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + f, '-Dmdep.includeScope=compile'], cwd=ROOT)
        if p.returncode:
            sys.exit(p.stdout + p.stderr)
    jars = [j for j in open(f).read().strip().split(':') if j.endswith('.jar')]
    return [os.path.join(T, 'lib-classes')] + jars


def lib_classes():
    """The libraries' classes without the app's: target/classes less what the app's sources make."""
    d = os.path.join(T, 'lib-classes')
    stamp = os.path.join(T, 'stamps', 'lib-classes')
    key = 'v2' + ''.join(sorted(os.listdir(os.path.join(T, 'stamps'))))
    if os.path.exists(stamp) and open(stamp).read() == key:
        return
    shutil.rmtree(d, ignore_errors=True)
    for aar in sorted(glob.glob(os.path.join(T, 'aar', '*'))):
        if os.path.basename(aar).startswith(('monitor-', 'espresso-idling-resource-')):
            continue
        for jar in [os.path.join(aar, 'classes.jar')] + glob.glob(os.path.join(aar, 'libs', '*.jar')):
            if os.path.exists(jar):
                sh(['unzip', '-qo', jar, '-d', d])
    open(stamp, 'w').write(key)


def kotlin_compiler_cp():
    names = [f'org/jetbrains/kotlin/kotlin-compiler-embeddable/{KOTLIN}/kotlin-compiler-embeddable-{KOTLIN}.jar',
             f'org/jetbrains/kotlin/kotlin-stdlib/{KOTLIN}/kotlin-stdlib-{KOTLIN}.jar',
             f'org/jetbrains/kotlin/kotlin-script-runtime/{KOTLIN}/kotlin-script-runtime-{KOTLIN}.jar',
             f'org/jetbrains/kotlin/kotlin-daemon-embeddable/{KOTLIN}/kotlin-daemon-embeddable-{KOTLIN}.jar',
             'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar',
             'org/jetbrains/annotations/13.0/annotations-13.0.jar']
    reflect = glob.glob(os.path.join(M2, 'org/jetbrains/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar'))
    return [os.path.join(M2, n) for n in names] + sorted(reflect)[-1:]


def sources(root):
    out = []
    for base, _, files in os.walk(root):
        out += [os.path.join(base, f) for f in files if f.endswith(('.java', '.kt'))]
    return sorted(out)


def rel(path):
    path = path.replace('file://', '')
    for base in (SRC, os.path.join(ROOT, 'stubs'), os.path.join(T, 'generated-sources', 'r')):
        if path.startswith(base + '/'):
            return os.path.relpath(path, base) if base == SRC else os.path.relpath(path, ROOT)
    return path


def kept_out():
    """The files README.md's "kept out" sections name in backticks (second copies, library code): never meant to
    compile, so the Kotlin round leaves them out (their errors are not reported)."""
    out, keep = set(), False
    for part in re.split(r'^(## .*)$', open(os.path.join(ROOT, 'README.md')).read(), flags=re.M):
        if part.startswith('## '):
            keep = 'kept out' in part
        elif keep:
            for span in re.findall(r'`([^`]+)`', part):
                span = re.sub(r'\s+', '', span)
                m = re.match(r'^([\w/]+/)\{([\w,.]+)\}(\.\w+)?$', span) or re.match(r'^([\w/]+/)()([\w.]+)$', span)
                if m:
                    for name in (m.group(2).split(',') if m.group(2) else ['']):
                        base = os.path.join(SRC, m.group(1) + name)
                        out |= {base + ext for ext in ([m.group(3)] if m.group(3) else ['.kt', '.java'])}
    return out


def compile_all():
    lib_classes()
    cp = classpath()
    shutil.rmtree(OUT, ignore_errors=True)
    os.makedirs(OUT)
    stubs = os.path.join(ROOT, 'stubs')
    rdir = os.path.join(T, 'generated-sources', 'r')
    roots = [SRC, rdir] + ([stubs] if os.path.isdir(stubs) else [])
    files = [f for r in roots for f in sources(r)]
    kt_out = os.path.join(OUT, 'kotlin-classes')
    errors = []  # (file, line, message, missing-name)
    # Kotlin in rounds: kotlinc writes no class when any file fails, so the files with errors (and the Kotlin files
    # that use them) are left out and the rest compiled again; javac then sees the Kotlin classes that compile.
    skip = kept_out()
    kt_files = [f for f in files if f.endswith('.kt') and f not in skip]
    java_all = [f for f in files if f.endswith('.java')]
    graph = uses(kt_files, project_classes(kt_files))
    left_out, first = set(), True
    for _ in range(8 if '--kotlin-rounds' in sys.argv else 1):
        todo = [f for f in kt_files if f not in left_out]
        if not todo:
            break
        argfile = os.path.join(OUT, 'kotlin-args.txt')
        open(argfile, 'w').write('\n'.join(todo + java_all))
        shutil.rmtree(kt_out, ignore_errors=True)
        kt = sh(['java', '-Xmx3g', '-cp', ':'.join(kotlin_compiler_cp()), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                 '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-Xnullability-annotations=@android.annotation:warn',
                 '-nowarn', '-d', kt_out, '-cp', ':'.join(cp), '@' + argfile], cwd=ROOT)
        failing = set()
        for m in re.finditer(r'^(?:e: )?(\S+?\.kt):(\d+):\d+:? (?:error: )?(.*)$', kt.stdout + kt.stderr, re.M):
            path = os.path.join(ROOT, m.group(1))
            failing.add(path)
            if first or path not in reported:
                msg = m.group(3)
                name = re.search(r"[Uu]nresolved reference '([^']+)'|[Uu]nresolved reference:? (\S+)", msg)
                errors.append((rel(path), int(m.group(2)), msg, (name.group(1) or name.group(2)) if name else None))
        if first:
            reported = set(failing)
        first = False
        sys.stderr.write(f'kotlin round: {len(todo)} files, {len(failing)} with errors\n')
        if not failing:
            break
        left_out |= failing
        grew = True
        while grew:
            grew = False
            for f in todo:
                if f not in left_out and graph[f] & left_out:
                    left_out.add(f)
                    grew = True
    java_files = [f for f in files if f.endswith('.java')]
    listfile = os.path.join(OUT, 'java-files.txt')
    open(listfile, 'w').write('\n'.join(java_files))
    jv = sh(['javac', '-J-Xmx3g', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '--release', '17', '-implicit:none',
             '-d', os.path.join(OUT, 'java-classes'), '-cp', ':'.join([kt_out, os.path.join(T, 'classes')] + cp), '@' + listfile])
    lines = (jv.stdout + jv.stderr).splitlines()
    for i, line in enumerate(lines):
        m = re.match(r'^(/\S+?\.java):(\d+): error: (.*)$', line)
        if not m:
            continue
        name = None
        for follow in lines[i + 1:i + 5]:
            s = re.match(r'\s+symbol:\s+(?:class|variable|method|static) (\S+)', follow)
            if s:
                name = s.group(1)
                break
        pk = re.search(r'package (\S+) does not exist', m.group(3))
        if pk:
            name = pk.group(1)
        errors.append((rel(m.group(1)), int(m.group(2)), m.group(3), name))
    if not kt.returncode and not errors and jv.returncode:
        sys.exit(jv.stdout + jv.stderr)
    return files, errors


def report(files, errors, only):
    keep = lambda f: not only or any(f.startswith(p) for p in only)
    errors = [e for e in errors if keep(e[0])]
    with open(os.path.join(OUT, 'errors.txt'), 'w') as out:
        for f, line, msg, name in sorted(errors):
            out.write(f'{f}:{line}: {msg}' + (f'   [{name}]' if name else '') + '\n')
    by_file = collections.Counter(e[0] for e in errors)
    by_name = collections.defaultdict(set)
    for f, _, _, name in errors:
        if name:
            by_name[name].add(f)
    print(f'{len(errors)} errors in {len(by_file)} files (of {len([f for f in files if keep(rel(f))])}); '
          f'whole list: target/full-compile/errors.txt')
    kotlin = {fq.rsplit('.', 1)[-1] for fq in project_classes([f for f in files if f.endswith('.kt')])}
    print('\n== missing names (files that use them; [kt] = a project Kotlin class: javac sees the Kotlin classes '
          'only when every Kotlin file compiles) ==')
    for name, fs in sorted(by_name.items(), key=lambda kv: (-len(kv[1]), kv[0])):
        print(f'{len(fs):4d}  {name}' + ('  [kt]' if name in kotlin else ''))
    print('\n== files (errors) ==')
    for f, n in sorted(by_file.items()):
        print(f'{n:4d}  {f}')


# ------------------------------------------------------------------ promotion
def project_classes(files):
    """fully qualified name -> file, for the project's own top-level classes."""
    out = {}
    for f in files:
        text = open(f, encoding='utf-8', errors='replace').read()
        pkg = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
        pkg = pkg.group(1) if pkg else ''
        names = {os.path.splitext(os.path.basename(f))[0]}
        if f.endswith('.kt'):
            names |= set(re.findall(r'^(?:[\w ]*\s)?(?:class|interface|object|typealias)\s+(\w+)', text, re.M))
            names.add(os.path.splitext(os.path.basename(f))[0] + 'Kt')
            # top-level functions and properties (extensions too), imported by package and name
            names |= set(re.findall(r'^(?:(?:internal|public|private|inline|suspend|operator|infix|const)\s+)*'
                                    r'(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)', text, re.M))
        for n in names:
            out[f'{pkg}.{n}' if pkg else n] = f
    return out


def uses(files, classes):
    """file -> files of the project it names (imports, qualified names, same-package simple names)."""
    by_pkg = collections.defaultdict(dict)
    for fq, f in classes.items():
        pkg, _, simple = fq.rpartition('.')
        by_pkg[pkg][simple] = f
    graph = {}
    for f in files:
        text = open(f, encoding='utf-8', errors='replace').read()
        pkg = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
        pkg = pkg.group(1) if pkg else ''
        deps = set()
        tokens = set(re.findall(r'\b[A-Za-z_][\w.]*\b', text))
        for tok in tokens:
            parts = tok.split('.')
            for i in range(len(parts), 0, -1):
                fq = '.'.join(parts[:i])
                if fq in classes:
                    deps.add(classes[fq])
                    break
            if parts[0] in by_pkg[pkg]:
                deps.add(by_pkg[pkg][parts[0]])
        deps.discard(f)
        graph[f] = deps
    return graph


def read_excludes():
    path = os.path.join(ROOT, 'build-excludes.txt')
    lines = open(path).read().splitlines()
    return path, lines


def promote(files, errors):
    srcfiles = [f for f in files if f.startswith(SRC + '/')]
    classes = project_classes(srcfiles)
    # javac sees the project's Kotlin classes only when all Kotlin compiles: an error that names one of them (or a
    # package holding only Kotlin classes) is a dependency, which the graph below follows, not an error of the file.
    kotlin = {fq for fq, f in classes.items() if f.endswith('.kt')}
    java_packages = {fq.rpartition('.')[0] for fq, f in classes.items() if f.endswith('.java')}
    kotlin_names = ({fq.rsplit('.', 1)[-1] for fq in kotlin} | kotlin
                    | {fq.rpartition('.')[0] for fq in kotlin} - java_packages)
    bad = {os.path.join(SRC, e[0]) for e in errors
           if not e[0].startswith(('stubs/', 'target/')) and not (e[0].endswith('.java') and e[3] in kotlin_names)}
    # kept-out files never join, and other files name them only in comments: they stay listed without spreading
    # badness (a real use of one fails `mvn compile` below, which takes the user back out)
    ko = kept_out()
    bad -= ko
    path, lines = read_excludes()
    # a file in the build compiles by definition: badness spreads only through the files still listed
    listed = {os.path.join(SRC, l.strip()) for l in lines if l.strip() and not l.startswith('#')}
    bad &= listed
    graph = uses(srcfiles, classes)
    changed = True
    while changed:
        changed = False
        for f in srcfiles:
            if f in listed and f not in bad and graph[f] & bad:
                bad.add(f)
                changed = True
    good = {os.path.relpath(f, SRC) for f in srcfiles if f not in bad and f not in ko}
    while True:
        kept = [l for l in lines if l.strip() not in good]
        open(path, 'w').write('\n'.join(kept) + '\n')
        p = sh(['mvn', '-q', 'compile'], cwd=ROOT)
        if not p.returncode:
            break
        out = p.stdout + p.stderr
        failed = set(re.findall(r'app-src/(\S+?\.(?:java|kt))', out))
        if not failed & good:
            sys.exit('the build fails for a reason the promotion did not make:\n' + out[-4000:])
        good -= failed
    print(f'\n{len(lines) - len(kept)} files left build-excludes.txt; the build compiles.')


def main():
    only = sys.argv[sys.argv.index('--only') + 1:] if '--only' in sys.argv else []
    p = sh(['python3', os.path.join(ROOT, 'buildscripts', 'android_build.py')])
    if p.returncode:
        sys.exit(p.stdout + p.stderr)
    files, errors = compile_all()
    report(files, errors, only)
    if '--promote' in sys.argv:
        promote(files, errors)


if __name__ == '__main__':
    main()
