#!/usr/bin/env python3
"""Android steps of the Maven build (run in generate-sources).

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes.jar (and libs/*.jar)
   into target/classes (Robolectric's own test AARs into target/test-classes), their res/ folders into
   target/aar-res after a filter that Debian's aapt v1 can read (see filter_res).
2. Runs aapt on src/main/AndroidManifest.xml, src/main/res and the libraries' resources: the app's R.java,
   R.txt and target/app.ap_, the resource package Robolectric loads (test_config.properties).
3. Writes one R.java per library package from that library's R.txt, with the app's ids.
4. Copies src/main/java less the files named in build-excludes.txt to target/app-src, the tree the
   compilers read (plus stubs/ and the R classes).
Usage: android_build.py [--all-sources]   (--all-sources ignores build-excludes.txt: the full compile)
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.pelnotra.arcmusic'
TEST_AARS = ('monitor-', 'espresso-idling-resource-')


def run(cmd, **kw):
    p = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if p.returncode:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]))
    return p.stdout


def stamp_of(paths):
    h = hashlib.sha1()
    for p in sorted(paths):
        st = os.stat(p)
        h.update(f'{p}:{st.st_size}:{st.st_mtime_ns}\n'.encode())
    return h.hexdigest()


def unchanged(name, key):
    f = os.path.join(T, 'stamps', name)
    if os.path.exists(f) and open(f).read() == key:
        return True
    return False


def mark(name, key):
    os.makedirs(os.path.join(T, 'stamps'), exist_ok=True)
    open(os.path.join(T, 'stamps', name), 'w').write(key)


# ---------------------------------------------------------------- 1. AARs
def aars():
    d = os.path.join(T, 'aars')
    return sorted(os.path.join(d, f) for f in os.listdir(d) if f.endswith('.aar'))


def unpack_aars():
    out = []
    for aar in aars():
        stem = os.path.basename(aar)[:-4]
        dest = os.path.join(T, 'aar', stem)
        classes = os.path.join(T, 'test-classes' if stem.startswith(TEST_AARS) else 'classes')
        key = stamp_of([aar]) + classes
        if not unchanged('aar-' + stem, key):
            shutil.rmtree(dest, ignore_errors=True)
            os.makedirs(dest)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, 'classes.jar')]
            libs = os.path.join(dest, 'libs')
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        names = [n for n in z.namelist() if not n.startswith('META-INF/') or n.endswith('.kotlin_module')]
                        z.extractall(classes, names)
            mark('aar-' + stem, key)
        manifest = open(os.path.join(dest, 'AndroidManifest.xml')).read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        out.append((stem, dest, package))
    return out


# ---------------------------------------------------------------- 2. resources
def public_framework():
    """Names (type/name) the API 29 framework-res.apk makes public; aapt rejects references to the rest."""
    cache = os.path.join(T, 'framework-public.txt')
    if not os.path.exists(cache):
        dump = run(['aapt', 'd', '--values', 'resources', FRAMEWORK])
        names = []
        for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\S+): flags=0x([0-9a-f]+)', dump):
            if int(m.group(2), 16) & 0x40000000:
                names.append(m.group(1))
        open(cache, 'w').write('\n'.join(names))
    return set(open(cache).read().split())


def framework_attr_ids():
    """android.R.attr ids of the SDK Robolectric runs (android-all), for styleables of library R classes."""
    cache = os.path.join(T, 'framework-attrs.txt')
    if not os.path.exists(cache):
        jar = None
        for base, _, files in os.walk(os.path.expanduser('~/.m2/repository/org/robolectric/android-all')):
            for f in files:
                if f.endswith('.jar') and '15-robolectric-14663667-2' in f and 'sources' not in f:
                    jar = os.path.join(base, f)
        text = run(['javap', '-constants', '-cp', jar, 'android.R$attr'])
        pairs = re.findall(r'public static final int (\w+) = (-?\d+);', text)
        open(cache, 'w').write('\n'.join(f'{n} {v}' for n, v in pairs))
    return {n: int(v) for n, v in (l.split() for l in open(cache) if l.strip())}


QUAL_VERSION = re.compile(r'-v(\d+)(?=$|-)')
FRAMEWORK_REF = re.compile(r'[@?]android:(?:(\w+)/)?([\w.]+)')


def filter_res(src, dst, public, macros):
    """Copies a library's res/ folder in a form aapt v1 with the API 29 framework can read."""
    for folder in os.listdir(src):
        m = QUAL_VERSION.search(folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding='utf-8').read()
            text = filter_xml(text, folder.startswith('values'), public, macros)
            if text is not None:
                open(d, 'w', encoding='utf-8').write(text)


def private_ref(text, public):
    for m in FRAMEWORK_REF.finditer(text):
        kind = m.group(1) or 'attr'
        if f'{kind}/{m.group(2)}' not in public:
            return True
    return False


def filter_xml(text, values, public, macros):
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    if not values:
        text = text.replace('"@id/', '"@+id/')
        # attributes in layouts, drawables, colour lists that the old framework does not know
        text = re.sub(r'\s+android:(\w+)="[^"]*"',
                      lambda m: m.group(0) if f'attr/{m.group(1)}' in public else '', text)
        if private_ref(text, public):
            text = re.sub(r'\s+[\w:]+="[^"]*[@?]android:[^"]*"',
                          lambda m: '' if private_ref(m.group(0), public) else m.group(0), text)
        return text
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen or (name.startswith('android:') and f'attr/{name[8:]}' not in public):
                return ''
            seen.add(name)
            if name.startswith('android:'):
                return re.sub(r'\s+format="[^"]*"', '', a.group(0))
            return a.group(0)
        body = re.sub(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>', attr, m.group(2), flags=re.S)
        return m.group(1) + body + m.group(3)
    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)

    def item(m):
        whole = m.group(0)
        name = re.search(r'name="([^"]+)"', whole.split('>')[0])
        name = name.group(1) if name else ''
        if name.startswith('android:') and f'attr/{name[8:]}' not in public:
            return ''
        return '' if private_ref(whole, public) else whole
    text = re.sub(r'<item\b[^>]*?/>|<item\b[^>]*?>.*?</item>', item, text, flags=re.S)
    # whole resources (colours, styles' parents) that point at private framework resources
    text = re.sub(r'<(color|dimen|string|integer|bool|drawable)\b[^>]*>[^<]*</\1>',
                  lambda m: '' if private_ref(m.group(0), public) else m.group(0), text)
    text = re.sub(r'<style\b[^>]*parent="[@?]?android:[^"]*"[^>]*>.*?</style>',
                  lambda m: '' if private_ref(re.search(r'parent="[^"]*"', m.group(0)).group(0), public) else m.group(0),
                  text, flags=re.S)
    return text


def library_res(libs):
    public = public_framework()
    srcs = [(stem, os.path.join(dest, 'res')) for stem, dest, _ in libs
            if os.path.isdir(os.path.join(dest, 'res')) and os.listdir(os.path.join(dest, 'res'))
            and not stem.startswith(TEST_AARS)]
    key = stamp_of([os.path.join(T, 'aars', s + '.aar') for s, _ in srcs]) + stamp_of([__file__])
    out = [os.path.join(T, 'aar-res', stem) for stem, _ in srcs]
    if unchanged('aar-res', key):
        return out
    macros = {}
    for _, res in srcs:
        for folder in os.listdir(res):
            if folder.startswith('values'):
                for f in os.listdir(os.path.join(res, folder)):
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(res, folder, f)).read()):
                        macros[m.group(1)] = m.group(2).strip()
    shutil.rmtree(os.path.join(T, 'aar-res'), ignore_errors=True)
    for (stem, res), dst in zip(srcs, out):
        filter_res(res, dst, public, macros)
    mark('aar-res', key)
    return out


def aapt(lib_res):
    app_res = os.path.join(ROOT, 'src/main/res')
    manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    inputs = [manifest, __file__]
    for base, _, files in os.walk(app_res):
        inputs += [os.path.join(base, f) for f in files]
    key = stamp_of(inputs) + stamp_of([os.path.join(T, 'stamps', 'aar-res')])
    if unchanged('aapt', key) and os.path.exists(os.path.join(T, 'app.ap_')):
        return
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', gen, '--output-text-symbols', T, '-F', os.path.join(T, 'app.ap_')]
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    for r in lib_res:
        cmd += ['-S', r]
    run(cmd)
    mark('aapt', '')  # written again below once the library R classes exist
    library_r()
    mark('aapt', key)


# ---------------------------------------------------------------- 3. library R classes
def read_rtxt(path):
    values, arrays, order = {}, {}, []
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, typ, name, value = parts
        if kind == 'int[]':
            arrays[name] = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', value)]
        else:
            values[(typ, name)] = int(value.strip(), 0)
        order.append((kind, typ, name))
    return values, arrays, order


def library_r():
    app_values, _, _ = read_rtxt(os.path.join(T, 'R.txt'))
    fw = framework_attr_ids()
    by_package = {}
    for stem, dest, package in unpack_aars.cache:
        rtxt = os.path.join(dest, 'R.txt')
        if package == APP_PACKAGE or not os.path.exists(rtxt):
            continue
        by_package.setdefault(package, []).append(rtxt)
    gen = os.path.join(T, 'generated-sources', 'r')
    for package, rtxts in by_package.items():
        types = {}
        for rtxt in rtxts:
            _, arrays, order = read_rtxt(rtxt)
            names = [n for k, t, n in order if k == 'int[]']
            children = {}
            for kind, typ, name in order:
                if typ == 'styleable' and kind == 'int':
                    parent = max((a for a in names if name.startswith(a + '_')), key=len, default=None)
                    if parent:
                        children.setdefault(parent, []).append(name[len(parent) + 1:])
            for kind, typ, name in order:
                fields = types.setdefault(typ, {})
                if typ != 'styleable':
                    fields[name] = ('int', str(app_values.get((typ, name), 0)))
                elif kind == 'int[]':
                    attrs = []
                    for child in children.get(name, []):
                        if child.startswith('android_'):
                            attrs.append((fw.get(child[8:], 0), child))
                        else:
                            attrs.append((app_values.get(('attr', child), 0), child))
                    attrs.sort()
                    fields[name] = ('int[]', '{ ' + ', '.join(f'0x{i:08x}' for i, _ in attrs) + ' }')
                    for index, (_, child) in enumerate(attrs):
                        fields[f'{name}_{child}'] = ('int', str(index))
        path = os.path.join(gen, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as out:
            out.write(f'/* Generated by buildscripts/android_build.py from the library R.txt. */\npackage {package};\n\n')
            out.write('public final class R {\n')
            for typ, fields in sorted(types.items()):
                out.write(f'  public static final class {typ} {{\n')
                for name, (kind, value) in sorted(fields.items()):
                    out.write(f'    public static {kind} {name} = {value};\n')
                out.write('  }\n')
            out.write('}\n')


# ---------------------------------------------------------------- 4. sources
def copy_sources(all_sources):
    src = os.path.join(ROOT, 'src/main/java')
    dst = os.path.join(T, 'app-src')
    excluded = set()
    if not all_sources:
        for line in open(os.path.join(ROOT, 'build-excludes.txt')):
            line = line.strip()
            if line and not line.startswith('#'):
                excluded.add(line)
    wanted = {}
    for base, _, files in os.walk(src):
        for f in files:
            if f.endswith(('.java', '.kt')):
                rel = os.path.relpath(os.path.join(base, f), src)
                if rel not in excluded:
                    wanted[rel] = os.path.join(base, f)
    for base, _, files in os.walk(dst):
        for f in files:
            rel = os.path.relpath(os.path.join(base, f), dst)
            if rel not in wanted:
                os.remove(os.path.join(base, f))
    for rel, s in wanted.items():
        d = os.path.join(dst, rel)
        if not os.path.exists(d) or os.stat(d).st_mtime_ns != os.stat(s).st_mtime_ns:
            os.makedirs(os.path.dirname(d), exist_ok=True)
            shutil.copy2(s, d)


def main():
    libs = unpack_aars()
    unpack_aars.cache = libs
    aapt(library_res(libs))
    copy_sources('--all-sources' in sys.argv)


if __name__ == '__main__':
    main()
