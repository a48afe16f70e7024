#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks every AAR that pom.xml lists into target/aar/<group>-<artifact>-<version>/ (classes.jar, with the AAR's
   libs/*.jar merged in; res/ rewritten where it uses syntax that only aapt2 reads).
2. Lays the compiled part of the sources under target/src as links: the paths that build/sources.txt and
   build/sources.d/*.txt (a file a part) list, and stubs/libs.
3. Compiles src/main/res and the AARs' res with Debian's aapt into R.java for the app's R packages
   (build/r-packages.txt) and the libraries' packages, all with the same ids, and into target/resources.ap_,
   with the merged manifest target/AndroidManifest.xml (package = the application id).
4. Writes com/android/tools/test_config.properties, which Robolectric reads to find the resources and manifest.
5. Runs native_secrets.py: the JNI key libraries the @NativeSecret getters load, into target/native.
"""
import hashlib, os, re, shutil, subprocess, sys, xml.etree.ElementTree as ET, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
M2 = sys.argv[1] if len(sys.argv) > 1 else os.path.expanduser('~/.m2/repository')
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_ALL = f'{M2}/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar'
NS = '{http://maven.apache.org/POM/4.0.0}'


def aars():
    pom = ET.parse('pom.xml').getroot()
    for d in pom.iter(NS + 'dependency'):
        if d.findtext(NS + 'type') == 'aar':
            g, a, v = (d.findtext(NS + k) for k in ('groupId', 'artifactId', 'version'))
            yield g, a, v, f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.aar", os.path.join(T, 'aar', f'{g}-{a}-{v}')


def rewrite_values(text):
    text = re.sub(r'<id\s+name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<id\s+name=("[^"]*")\s*>\s*</id>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<overlayable\b.*?</overlayable>', '', text, flags=re.S)
    text = re.sub(r'<dimen\s+name=("[^"]*")\s*>\s*(-?[\d.]+)%\s*</dimen>',
                  lambda m: f'<item type="fraction" name={m.group(1)}>{m.group(2)}%</item>', text)

    def styleable(m):
        seen, out = set(), []
        for line in re.split(r'(?=<attr\b)', m.group(0)):
            n = re.match(r'<attr\b[^>]*?\sname="([^"]+)"', line)
            if n:
                if n.group(1) in seen:
                    line = re.sub(r'^<attr\b[^>]*?/>', '', line, count=1, flags=re.S)
                seen.add(n.group(1))
                if n.group(1).startswith('android:'):
                    line = re.sub(r'^(<attr\b[^>]*?)\s+format="[^"]*"', r'\1', line, count=1)
            out.append(line)
        return ''.join(out)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)


def unpack():
    macros, dirs = {}, []
    for g, a, v, path, out in aars():
        stamp = os.path.join(out, '.done')
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            os.makedirs(out)
            with zipfile.ZipFile(path) as z:
                names = z.namelist()
                for n in names:
                    if n.startswith('res/') or n == 'AndroidManifest.xml' or n == 'classes.jar' or n.startswith('libs/'):
                        if not n.endswith('/'):
                            z.extract(n, out)
            jars = [os.path.join(out, 'libs', j) for j in sorted(os.listdir(os.path.join(out, 'libs')))] if os.path.isdir(os.path.join(out, 'libs')) else []
            cj = os.path.join(out, 'classes.jar')
            if jars or not os.path.exists(cj):
                merged, seen = cj + '.tmp', set()
                with zipfile.ZipFile(merged, 'w') as zo:
                    for j in ([cj] if os.path.exists(cj) else []) + jars:
                        with zipfile.ZipFile(j) as zi:
                            for e in zi.infolist():
                                if e.filename not in seen:
                                    seen.add(e.filename)
                                    zo.writestr(e, zi.read(e.filename))
                os.replace(merged, cj)
            res = os.path.join(out, 'res')
            if os.path.isdir(res):
                for d in os.listdir(res):
                    if d.startswith('navigation'):  # aapt v1 knows no navigation resources
                        shutil.rmtree(os.path.join(res, d))
                for d, _, fs in os.walk(res):
                    for f in fs:
                        p = os.path.join(d, f)
                        if not f.endswith('.xml'):
                            continue
                        s = open(p, encoding='utf-8').read()
                        t = s
                        if os.path.basename(d).startswith('values'):
                            for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', t, re.S):
                                macros[m.group(1)] = m.group(2).strip()
                            t = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', '', t, flags=re.S)
                            t = rewrite_values(t)
                        else:
                            t = t.replace('"@id/', '"@+id/')
                        if t != s:
                            open(p, 'w', encoding='utf-8').write(t)
                fractions = set()
                for d, _, fs in os.walk(res):
                    for f in fs:
                        if f.endswith('.xml'):
                            fractions.update(re.findall(r'<item type="fraction" name="([^"]+)"', open(os.path.join(d, f), encoding='utf-8').read()))
                for d, _, fs in os.walk(res) if fractions else ():
                    for f in fs:
                        if f.endswith('.xml'):
                            p = os.path.join(d, f)
                            s = open(p, encoding='utf-8').read()
                            t = re.sub(r'@dimen/([\w.]+)', lambda m: '@fraction/' + m.group(1) if m.group(1) in fractions else m.group(0), s)
                            if t != s:
                                open(p, 'w', encoding='utf-8').write(t)
            open(os.path.join(out, '.macros'), 'w').write(repr(macros))
            macros = {}
            open(stamp, 'w').write('')
        dirs.append(out)
    allm = {}
    for out in dirs:
        allm.update(eval(open(os.path.join(out, '.macros')).read()))
    if allm:
        for out in dirs:
            res = os.path.join(out, 'res')
            if not os.path.isdir(res) or os.path.exists(os.path.join(out, '.macros-done')):
                continue
            for d, _, fs in os.walk(res):
                for f in fs:
                    if f.endswith('.xml'):
                        p = os.path.join(d, f)
                        s = open(p, encoding='utf-8').read()
                        t = s
                        for _ in range(3):
                            t = re.sub(r'@macro/([\w.]+)', lambda m: allm.get(m.group(1), m.group(0)), t)
                        if t != s:
                            open(p, 'w', encoding='utf-8').write(t)
            open(os.path.join(out, '.macros-done'), 'w').write('')
    return dirs


def framework_delta():
    """The public framework resources of API 30-35 that Debian's API-29 framework apk lacks, as a second include."""
    apk = os.path.join(T, 'framework-delta.apk')
    if os.path.exists(apk):
        return apk
    have = set()
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\w+)/([\w.]+)', dump):
        have.add((m.group(1), m.group(2)))
    kinds = ['attr', 'color', 'dimen', 'drawable', 'id', 'string', 'style', 'integer', 'bool']
    out = subprocess.run(['javap', '-constants', '-cp', ANDROID_ALL] + [f'android.R${k}' for k in kinds],
                         capture_output=True, text=True).stdout
    kind, values, public = None, [], []
    for line in out.splitlines():
        m = re.match(r'public final class android\.R\$(\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r'public static final int (\w+) = (-?\d+);', line)
        if not m or kind is None:
            continue
        name, rid = m.group(1), int(m.group(2)) & 0xffffffff
        rname = name.replace('_', '.') if kind == 'style' else name
        if (kind, rname) in have or (kind, name) in have:
            continue
        public.append(f'  <public type="{kind}" name="{rname}" id="0x{rid:08x}"/>')
        values.append({
            'attr': f'  <attr name="{name}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>',
            'color': f'  <color name="{name}">#ff808080</color>',
            'dimen': f'  <dimen name="{name}">0dp</dimen>',
            'drawable': f'  <drawable name="{name}">#00000000</drawable>',
            'id': f'  <item type="id" name="{name}"/>',
            'string': f'  <string name="{name}">{name}</string>',
            'style': f'  <style name="{rname}"/>',
            'integer': f'  <integer name="{name}">0</integer>',
            'bool': f'  <bool name="{name}">false</bool>',
        }[kind])
    d = os.path.join(T, 'framework-delta')
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, 'res', 'values'))
    open(os.path.join(d, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    open(os.path.join(d, 'res', 'values', 'values.xml'), 'w').write('<resources>\n' + '\n'.join(values) + '\n</resources>\n')
    open(os.path.join(d, 'res', 'values', 'public.xml'), 'w').write('<resources>\n' + '\n'.join(public) + '\n</resources>\n')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'),
                    '-S', os.path.join(d, 'res'), '-F', apk], check=True)
    return apk


def sources():
    src = os.path.join(T, 'src')
    shutil.rmtree(src, ignore_errors=True)
    os.makedirs(src)
    include, exclude = [], []
    lists = ['build/sources.txt'] + sorted(os.path.join('build/sources.d', f) for f in os.listdir('build/sources.d') if f.endswith('.txt'))
    for line in (l for f in lists for l in open(f)):
        line = line.split('#', 1)[0].strip()
        if line:
            (exclude if line.startswith('-') else include).append(line.lstrip('-').strip())
    roots = [('src/main/java', p) for p in include] + [('stubs/libs', '')]

    def excluded(rel):
        return any(rel == e or rel.startswith(e.rstrip('/') + '/') for e in exclude)
    for base, p in roots:
        top = os.path.join(base, p) if p else base
        if not os.path.exists(top):
            continue
        walk = [(os.path.dirname(top), None, [os.path.basename(top)])] if os.path.isfile(top) else os.walk(top)
        for d, _, fs in walk:
            for f in fs:
                if not f.endswith(('.kt', '.java')):
                    continue
                full = os.path.join(d, f)
                rel = os.path.relpath(full, base)
                if excluded(os.path.relpath(full, ROOT)):
                    continue
                dst = os.path.join(src, base.replace('/', '_'), rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                if not os.path.exists(dst):
                    os.symlink(os.path.abspath(full), dst)
    return src


def app_res():
    """src/main/res as aapt v1 reads it: it knows no navigation resources, so the graphs go in as xml ones."""
    out = os.path.join(T, 'res-app')
    shutil.rmtree(out, ignore_errors=True)
    names = []
    for d in sorted(os.listdir('src/main/res')) if os.path.isdir('src/main/res') else []:
        kind = 'xml' + d[len('navigation'):] if d.startswith('navigation') else d
        for f in sorted(os.listdir(os.path.join('src/main/res', d))):
            os.makedirs(os.path.join(out, kind), exist_ok=True)
            os.symlink(os.path.abspath(os.path.join('src/main/res', d, f)), os.path.join(out, kind, f))
            if kind != d and f.endswith('.xml'):
                names.append(f[:-4])
    return out, names


def add_navigation_class(rdir, names):
    """Gives each generated R class an R.navigation with the ids of the graphs (their xml resources)."""
    if not names:
        return
    for d, _, fs in os.walk(rdir):
        for f in fs:
            p = os.path.join(d, f)
            s = open(p).read()
            m = re.search(r'public static final class xml \{(.*?)\n    \}', s, re.S)
            if not m:
                continue
            ids = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', m.group(1)))
            fields = ''.join(f'        public static final int {n}={ids[n]};\n' for n in names if n in ids)
            i = s.rindex('}')
            open(p, 'w').write(s[:i] + '    public static final class navigation {\n' + fields + '    }\n' + s[i:])


def merged_manifest(manifest):
    """As the Android build's manifest merger: package = BuildConfig's APPLICATION_ID, relative component names
    expanded in the manifest's package (the namespace, which keeps the R class), ${applicationId} replaced."""
    s = open(manifest, encoding='utf-8').read()
    ns = re.search(r'\spackage="([^"]+)"', s).group(1)
    app_id = re.search(r'APPLICATION_ID = "([^"]+)"', open(f"src/main/java/{ns.replace('.', '/')}/BuildConfig.java").read()).group(1)
    s = re.sub(r'(android:name=")\.', rf'\g<1>{ns}.', s).replace('${applicationId}', app_id)
    s = s.replace(f'package="{ns}"', f'package="{app_id}"')
    os.makedirs(T, exist_ok=True)
    out = os.path.join(T, 'AndroidManifest.xml')
    open(out, 'w', encoding='utf-8').write(s)
    return out, ns


def resources(aar_dirs, src):
    rdir, apk = os.path.join(T, 'r'), os.path.join(T, 'resources.ap_')
    manifest, ns = merged_manifest('src/main/AndroidManifest.xml')
    packages = [l.strip() for l in open('build/r-packages.txt') if l.strip() and not l.startswith('#')]
    libs = []
    for d in aar_dirs:
        if os.path.isdir(os.path.join(d, 'res')) and os.path.exists(os.path.join(d, 'AndroidManifest.xml')):
            pkg = ET.parse(os.path.join(d, 'AndroidManifest.xml')).getroot().get('package')
            libs.append((d, pkg))
    h = hashlib.sha1()
    for f in [manifest, 'build/r-packages.txt', 'pom.xml', 'build/prepare.py']:
        h.update(open(f, 'rb').read())
    for d, _, fs in sorted(os.walk('src/main/res')):
        for f in sorted(fs):
            p = os.path.join(d, f)
            h.update(p.encode() + str(os.path.getmtime(p)).encode())
    stamp = os.path.join(T, 'r.stamp')
    if not (os.path.exists(stamp) and open(stamp).read() == h.hexdigest() and os.path.exists(apk)):
        delta = framework_delta()
        shutil.rmtree(rdir, ignore_errors=True)
        os.makedirs(rdir)
        extra = [p for p in dict.fromkeys(packages + [pkg for _, pkg in libs])]
        cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
               '--custom-package', ns, '-I', FRAMEWORK, '-I', delta, '-J', rdir, '-F', apk, '--extra-packages', ':'.join(extra)]
        if os.path.isdir('src/main/assets'):
            cmd += ['-A', 'src/main/assets']
        res, nav = app_res()
        if os.path.isdir(res):
            cmd += ['-S', res]
        for d, _ in libs:
            cmd += ['-S', os.path.join(d, 'res')]
        r = subprocess.run(cmd, capture_output=True, text=True)
        if r.returncode:
            sys.stderr.write(r.stdout + r.stderr)
            sys.exit('aapt failed')
        add_navigation_class(rdir, nav)
        open(stamp, 'w').write(h.hexdigest())
    for d, _, fs in os.walk(rdir):
        for f in fs:
            full = os.path.join(d, f)
            dst = os.path.join(src, 'r', os.path.relpath(full, rdir))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(full, dst)
    cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, 'test_config.properties'), 'w').write(
        f'android_resource_apk={apk}\nandroid_merged_manifest={manifest}\nandroid_custom_package={ns}\n')


if __name__ == '__main__':
    dirs = unpack()
    resources(dirs, sources())
    subprocess.check_call([sys.executable, os.path.join(os.path.dirname(os.path.abspath(__file__)), 'native_secrets.py')])
