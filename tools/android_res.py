#!/usr/bin/env python3
"""Android resources of the Maven build. Run from the project root after copy-dependencies put the AARs in
target/aars: unpacks each AAR (its jars into target/classes), rewrites its res for Debian's aapt v1 (API 29),
pins the ids of the first commit's R.java, runs aapt (target/resources.ap_, target/generated-sources/r),
writes one R per library package and Robolectric's test_config.properties."""
import glob, os, re, shutil, subprocess, sys, zipfile

T = 'target'
AARS, UNPACKED, CLASSES, GEN, PUBLIC = T + '/aars', T + '/aar', T + '/classes', T + '/generated-sources/r', T + '/res-public'
MANIFEST, APP_RES, ASSETS = 'src/main/AndroidManifest.xml', 'src/main/res', 'src/main/assets'
OLD_R = 'src/main/java/com/peltania/R.java'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.peltania'
EXTRA_PACKAGES = ['com.brasator.fancydialogs']  # vendored code whose resources live in the app's res
UNPINNED = {'anim', 'attr', 'styleable'}  # aapt v1 needs attr as type 0x7f01, where the old R had anim
MAX_API = 29


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def framework():
    """Public resources of framework-res.apk: {type: {names}}."""
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True, check=True).stdout
    known = {}
    for t, n in re.findall(r'spec resource 0x\w+ android:(\w+)/([\w.]+): flags=0x4', out):
        known.setdefault(t, set()).add(n)
    return known


def keep(entry):
    if entry.endswith('/') or entry.endswith('module-info.class') or entry.startswith('META-INF/versions/'):
        return False
    return not entry.startswith('META-INF/') or entry.startswith('META-INF/services/') or entry.endswith('.kotlin_module')


def unpack(fw):
    """Each AAR once (stamped by its size): folder, jars into target/classes, res rewritten."""
    libs, fresh = [], not os.path.exists(CLASSES + '/.aar-classes')
    for aar in sorted(glob.glob(AARS + '/*.aar')):
        d = os.path.join(UNPACKED, os.path.basename(aar)[:-4])
        stamp = str(os.path.getsize(aar))
        if fresh or not os.path.exists(d + '/.stamp') or read(d + '/.stamp') != stamp:
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            for jar in [d + '/classes.jar'] + sorted(glob.glob(d + '/libs/*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(CLASSES, [e for e in z.namelist() if keep(e)])
            if os.path.isdir(d + '/res'):
                rewrite(d + '/res', fw)
            write(d + '/.stamp', stamp)
        libs.append(d)
    write(CLASSES + '/.aar-classes', '')
    return libs


def unknown_ref(fw, text):
    m = re.search(r'[@?]android:(?:(\w+)/)?([\w.]+)', text)
    return m and m.group(2) not in fw.get(m.group(1) or 'attr', ())


def rewrite(res, fw):
    """The unpacked AAR res as aapt v1 with API 29 takes them (shared/BUILD.md)."""
    for sub in os.listdir(res):
        m = re.search(r'-v(\d+)(-|$)', sub)
        if m and int(m.group(1)) > MAX_API:
            shutil.rmtree(os.path.join(res, sub))
    files = glob.glob(res + '/*/*.xml')
    macros = dict(m for f in files if '<macro' in read(f)
                  for m in re.findall(r'<macro name="([^"]+)">\s*([^<]*?)\s*</macro>', read(f)))
    local_attrs = set()
    for f in files:
        t = old = read(f)
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        for _ in range(5):
            t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        t = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if m.group(1) not in fw['attr'] else m.group(0), t)
        t = re.sub(r'\s+[\w:]+="[@?]android:[^"]*"', lambda m: '' if unknown_ref(fw, m.group(0)) else m.group(0), t)
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            t = re.sub(r'<id(\s)', r'<item type="id"\1', t).replace('</id>', '</item>')
            t = re.sub(r'<dimen (name="[^"]+")>([^<]*%)</dimen>', r'<item type="dimen" format="fraction" \1>\2</item>', t)
            t = re.sub(r'\s*<item name="([^"]+)"[^>]*>([^<]*)</item>', lambda m: '' if (
                m.group(1).startswith('android:') and m.group(1)[8:] not in fw['attr']) or unknown_ref(fw, m.group(2))
                else m.group(0), t)
            t = re.sub(r'<declare-styleable.*?</declare-styleable>', lambda m: styleable(m.group(0), fw, local_attrs), t, flags=re.S)
        else:
            t = re.sub(r'(?<![\w:+])@id/', '@+id/', t)
        if t != old:
            write(f, t)
    if local_attrs:
        write(res + '/values/aapt_local_attrs.xml', '<resources>\n%s</resources>\n' % ''.join(
            '  <attr name="android_%s" format="reference|string|color|dimension|float|integer|boolean"/>\n' % a
            for a in sorted(local_attrs)))


def styleable(block, fw, local_attrs):
    """No format= on android: attrs; an attr API 29 lacks becomes a local android_<name> (same R field name)."""
    def attr(m):
        name = m.group(1)
        if name not in fw['attr']:
            local_attrs.add(name)
            return '<attr name="android_%s"/>' % name
        return '<attr name="android:%s"/>' % name
    return re.sub(r'<attr\s+(?:format="[^"]*"\s+)?name="android:(\w+)"(?:\s+format="[^"]*")?\s*/>', attr, block)


def aapt(dirs, symbols, gen, apk=None):
    os.makedirs(gen, exist_ok=True)
    os.makedirs(symbols, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST, '-I', FRAMEWORK]
    for d in dirs:
        cmd += ['-S', d]
    if apk and os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    cmd += ['-J', gen, '--output-text-symbols', symbols] + (['-F', apk] if apk else [])
    run = subprocess.run(cmd, capture_output=True, text=True)
    if run.returncode:
        errors = [l for l in run.stderr.splitlines() if re.search(r'error|Error|ERROR', l)]
        sys.stderr.write('android_res: aapt failed:\n%s\n' % '\n'.join(errors[:200] or run.stderr.splitlines()[-50:]))
        sys.exit(1)


def symbols(path):
    """aapt R.txt: {(type, name): (java type, value)}."""
    table = {}
    for line in open(path, encoding='utf-8'):
        p = line.rstrip('\n').split(' ', 3)
        if len(p) == 4:
            table[(p[1], p[2])] = (p[0], p[3])
    return table


def write_public(defined):
    """<public> pins for every old R.java entry that the res define, types aapt v1 can pin only."""
    rows, kind = [], None
    # R turns the dots of a resource name into underscores; a pin must name the resource itself.
    dotted = {n.replace('.', '_'): n for f in glob.glob(APP_RES + '/values*/*.xml')
              for n in re.findall(r'name="([\w.]+\.[\w.]+)"', read(f))}
    for line in open(OLD_R, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        kind = m.group(1) if m else kind
        m = re.match(r'\s*public static (?:final )?int (\w+) = (\d+);', line)
        if m and kind not in UNPINNED and (kind, m.group(1)) in defined:
            rows.append('  <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, dotted.get(m.group(1), m.group(1)), int(m.group(2))))
            if kind == 'id':  # a pinned id needs a definition in values
                rows.append('  <item type="id" name="%s"/>\n' % m.group(1))
    write(PUBLIC + '/values/public.xml', '<resources>\n%s</resources>\n' % ''.join(rows))
    return sum(r.startswith('  <public') for r in rows)


def write_r(package, keys, table):
    """R of a package: its symbols with the values of the app's table (0 or {} when the table lacks one)."""
    classes = {}
    for kind, name in sorted(keys):
        java, value = table.get((kind, name), ('int[]', '{ }') if keys[(kind, name)] else ('int', '0'))
        classes.setdefault(kind, []).append('    public static final %s %s = %s;\n' % (java, name, value))
    write(os.path.join(GEN, *package.split('.'), 'R.java'), 'package %s;\n\npublic final class R {\n%s}\n' % (
        package, ''.join('  public static final class %s {\n%s  }\n' % (k, ''.join(v)) for k, v in classes.items())))


def inputs(libs):
    """What the aapt steps depend on, to skip them when nothing changed."""
    sig = [d + read(d + '/.stamp') for d in libs]
    for top in (APP_RES, ASSETS):
        for root, dirs, files in os.walk(top):
            sig += ['%s %d' % (os.path.join(root, f), os.path.getmtime(os.path.join(root, f))) for f in sorted(files)]
    return '\n'.join(sig + ['%d' % os.path.getmtime(f) for f in (MANIFEST, OLD_R, __file__)])


def write_config():
    """Where Robolectric finds the compiled resources and the manifest."""
    write(T + '/test-classes/com/android/tools/test_config.properties',
          'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' % (
              os.path.abspath(T + '/resources.ap_'), os.path.abspath(MANIFEST), APP_PACKAGE))


def main():
    if not os.path.exists(MANIFEST):
        sys.exit('android_res: run from the project root (no %s)' % MANIFEST)
    fw = framework()
    libs = unpack(fw)
    stamp = T + '/android_res.stamp'
    if os.path.exists(stamp) and read(stamp) == inputs(libs) and os.path.isdir(GEN):
        write_config()
        return print('android_res: up to date')
    res = [APP_RES] + [d + '/res' for d in libs if os.path.isdir(d + '/res')]
    shutil.rmtree(PUBLIC, ignore_errors=True)
    aapt(res, T + '/r-txt-unpinned', T + '/r-unpinned')
    pinned = write_public(symbols(T + '/r-txt-unpinned/R.txt'))
    shutil.rmtree(GEN, ignore_errors=True)
    aapt([PUBLIC] + res, T + '/r-txt', GEN, T + '/resources.ap_')
    table = symbols(T + '/r-txt/R.txt')
    packages = {p: {k: v[0] == 'int[]' for k, v in table.items()} for p in EXTRA_PACKAGES}
    for d in libs:
        m = re.search(r'package="([\w.]+)"', read(d + '/AndroidManifest.xml'))
        if m and m.group(1) != APP_PACKAGE and os.path.exists(d + '/R.txt'):
            keys = packages.setdefault(m.group(1), {})
            for (kind, name), (java, _) in symbols(d + '/R.txt').items():
                keys[(kind, name)] = java == 'int[]'
    for package, keys in packages.items():
        write_r(package, keys, table)
    write_config()
    write(stamp, inputs(libs))
    print('android_res: %d AARs, %d ids pinned, R for %s and %d library packages' % (
        len(libs), pinned, APP_PACKAGE, len(packages)))


if __name__ == '__main__':
    main()
