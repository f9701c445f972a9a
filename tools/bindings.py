#!/usr/bin/env python3
"""Build-time stand-in for the data-binding compiler: writes the binding classes that
src/main/java/com/peltania/databinding lacks, from src/main/res/layout/*.xml, plus BR,
DataBindingComponent and androidx.databinding.DataBinderMapperImpl.
Usage (from the project root): python3 tools/bindings.py <outdir>"""
import os, re, sys
import xml.etree.ElementTree as ET

SRC = 'src/main/java/com/peltania'
DB = SRC + '/databinding'
RES = 'src/main/res/layout'
PKG = 'com.peltania.databinding'
A = '{http://schemas.android.com/apk/res/android}'
VM = 'com.peltania.gui.base.model.BaseViewModel'
# AppPremiumLock's one binding adapter, bound to the model as in the present ObjectivesFragmentBindingImpl
LOCK = 'com.peltania.gui.comp.AppPremiumLock'
OLD = ('gui/screens/', 'gui/fragments/menu/', 'logic/observers/')
ANDROID_VIEW = {'View', 'ViewGroup', 'ViewStub', 'SurfaceView', 'TextureView'}
warnings, errors = [], []


def cam(s):
    return ''.join(x[:1].upper() + x[1:] for x in s.split('_'))


def field(idname):
    p = idname.split('_')
    return p[0] + ''.join(x[:1].upper() + x[1:] for x in p[1:])


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def strip_comments(t):
    return re.sub(r'//[^\n]*|/\*.*?\*/', '', t, flags=re.S)


def view_class(el):
    tag = el.tag
    if tag == 'view':
        tag = el.get('class', 'View')
    if '.' in tag:
        return tag
    if tag in ANDROID_VIEW:
        return 'android.view.' + tag
    if tag == 'WebView':
        return 'android.webkit.WebView'
    return 'android.widget.' + tag


def id_of(el):
    v = el.get(A + 'id') or ''
    m = re.match(r'@\+?id/(\w+)$', v)
    return m.group(1) if m else None


class Layout:
    """Id'd views of one layout: list of (id, field, kind, type); kind 'view' or 'include'."""
    def __init__(self, name):
        self.name = name
        self.path = os.path.join(RES, name + '.xml')
        self.exists = os.path.exists(self.path)
        self.views, self.root, self.rootid = [], 'android.view.View', None
        if not self.exists:
            return
        root = ET.parse(self.path).getroot()
        self.root = 'android.view.View' if root.tag == 'merge' else view_class(root)
        self.tag, self.rootid = root.get(A + 'tag'), id_of(root)
        seen = set()
        for el in root.iter():
            i = id_of(el)
            if not i or i in seen or el.tag in ('fragment', 'merge', 'requestFocus', 'tag'):
                continue
            seen.add(i)
            if el.tag == 'include':
                inc = (el.get('layout') or '').split('/')[-1]
                self.views.append((i, field(i), 'include', inc))
            else:
                self.views.append((i, field(i), 'view', view_class(el)))
        self.views.sort(key=lambda v: v[1])


def java_files():
    for dp, dn, fn in os.walk(SRC):
        for f in sorted(fn):
            if f.endswith(('.java', '.kt')):
                yield os.path.relpath(os.path.join(dp, f), SRC).replace(os.sep, '/')


def main(out):
    mapper = read(SRC + '/DataBinderMapperImpl.java')
    dblayouts = sorted(set(re.findall(r'sKeys\.put\("layout/(\w+)_0"', mapper)))
    present = {f[:-5] for f in os.listdir(DB) if f.endswith('.java')}
    rids = set(re.findall(r'int (\w+)\s*=', (re.search(r'class id \{(.*?)\}', read(SRC + '/R.java'), re.S) or [None, ''])[1])) \
        if os.path.exists(SRC + '/R.java') else set()
    xmls = sorted(f[:-4] for f in os.listdir(RES) if f.endswith('.xml')) if os.path.isdir(RES) else []
    layouts = {}

    def lay(n):
        if n not in layouts:
            layouts[n] = Layout(n)
        return layouts[n]

    dbset = set(dblayouts)
    # view-binding layouts: not in the mapper, binding absent, named by new-generation code
    code = {p: read(os.path.join(SRC, p)) for p in java_files()}
    newcode = '\n'.join(t for p, t in code.items() if not p.startswith(OLD) and not p.startswith('databinding/'))
    vb = [n for n in xmls if n not in dbset and cam(n) + 'Binding' not in present
          and re.search(r'\b' + cam(n) + r'Binding\b', newcode)]
    vbset = set(vb)

    def inc_type(n):
        """Binding type of an included layout, or None when it has none."""
        b = cam(n) + 'Binding'
        if b in present or n in dbset or n in vbset:
            return b
        if os.path.exists(os.path.join(RES, n + '.xml')):
            vbset.add(n); vb.append(n)
            return b
        return None

    def resolve(L):
        out = []
        for i, f, k, t in L.views:
            it = inc_type(t) if k == 'include' else None
            out.append((f, i, 'include', PKG + '.' + it) if it else (f, i, 'view', t if k == 'view' else 'android.view.View'))
        return out

    files = {}
    for n in dblayouts:
        b = cam(n) + 'Binding'
        L = lay(n)
        if L.exists and L.tag != 'layout/%s_0' % n:
            warnings.append('%s: root tag should be "layout/%s_0"' % (n, n))
        if b not in present:
            if not L.exists:
                errors.append('%s: no layout %s, so no %s' % (n, L.path, b))
                continue
            params = params_from_impl(b, L) if b + 'Impl' in present else resolve(L)
            files[b] = gen_abstract(n, b, params)
            if b + 'Impl' in present:
                continue
        else:
            if b + 'Impl' in present:
                continue
            params = params_from_abstract(b, L, rids)
        files[b + 'Impl'] = gen_impl(n, b, params, dbset, lay(n).rootid)
    done = set()
    while len(done) < len(vb):
        for n in list(vb):
            if n in done:
                continue
            done.add(n)
            L = lay(n)
            params = resolve(L)
            files[cam(n) + 'Binding'] = gen_viewbinding(n, cam(n) + 'Binding', L.root, params, L.rootid)
    files['BindingViews'] = BINDING_VIEWS
    write(out, PKG, files)
    write(out, 'com.peltania', {'BR': BR})
    write(out, 'androidx.databinding', {'DataBindingComponent': DBC, 'DataBinderMapperImpl': MERGED})
    for w in warnings:
        print('bindings.py: warning: ' + w, file=sys.stderr)
    for e in errors:
        print('bindings.py: error: ' + e, file=sys.stderr)
    if errors:
        sys.exit(1)
    print('bindings.py: %d classes written to %s' % (len(files) + 3, out))


def write(out, pkg, files):
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    for f in os.listdir(d):
        p = os.path.join(d, f)
        if f.endswith('.java') and f[:-5] not in files and 'Generated by tools/bindings.py' in read(p):
            os.remove(p)
    for name, text in sorted(files.items()):
        p = os.path.join(d, name + '.java')
        if not os.path.exists(p) or read(p) != text:
            with open(p, 'w', encoding='utf-8') as f:
                f.write(text)


def split_params(s):
    out, depth, cur = [], 0, ''
    for ch in s:
        depth += ch == '<'
        depth -= ch == '>'
        if ch == ',' and depth == 0:
            out.append(cur.strip()); cur = ''
        else:
            cur += ch
    if cur.strip():
        out.append(cur.strip())
    return out


def params_from_abstract(b, L, rids):
    """(field, id, kind, fq type) from the constructor of a present abstract binding."""
    t = strip_comments(read(os.path.join(DB, b + '.java')))
    imports = dict((m.split('.')[-1], m) for m in re.findall(r'import\s+([\w.]+)\s*;', t))
    m = re.search(r'protected\s+' + b + r'\s*\((.*?)\)\s*\{', t, re.S)
    byfield = {f: (i, k) for i, f, k, _ in L.views}
    params, missing = [], []
    for p in split_params(m.group(1))[3:]:
        p = re.sub(r'@\w+(\([^)]*\))?\s*', '', p).split()
        ty, f = ' '.join(p[:-1]), p[-1]
        fq = ty if '.' in ty else imports.get(ty, PKG + '.' + ty)
        kind = 'include' if fq.startswith(PKG + '.') and fq.endswith('Binding') else 'view'
        if f in byfield:
            i = byfield[f][0]
        else:
            snake = re.sub(r'([A-Z])', r'_\1', f).lower()
            cands = sorted(r for r in rids if field(r) == f)
            i = snake if snake in cands or not cands else cands[0]
            missing.append('%s=%s' % (f, i))
        params.append((f, i, kind, fq))
    if missing:
        warnings.append('%s: not in %s, ids guessed: %s' % (b, L.path, ' '.join(missing)))
    return params


def params_from_impl(b, L):
    """(field, id, kind, fq type) for an absent abstract binding whose Impl is present."""
    t = strip_comments(read(os.path.join(DB, b + 'Impl.java')))
    ids = {int(x): n for n, x in re.findall(r'sViewsWithIds\.put\(R\.id\.(\w+),\s*(\d+)\)', t)}
    m = re.search(r'super\(\s*bindingComponent\s*,\s*root\s*,\s*\d+(.*?)\);', t, re.S)
    args = re.findall(r'\(\s*([\w.]+)\s*\)\s*bindings\[(\d+)\]', m.group(1))
    known = {pos: field(ids[int(ix)]) for pos, (ty, ix) in enumerate(args) if int(ix) in ids}
    rest = [f for _, f, _, _ in L.views if f not in known.values()]
    byfield = {f: i for i, f, _, _ in L.views}
    params = []
    for pos, (ty, ix) in enumerate(args):
        f = known.get(pos) or (rest.pop(0) if rest else 'view%d' % pos)
        kind = 'include' if ty.startswith(PKG + '.') and ty.endswith('Binding') else 'view'
        params.append((f, byfield.get(f, f), kind, ty))
    return params


HEAD = 'package %s;\n\n// Generated by tools/bindings.py from src/main/res/layout/%s.xml; do not edit.\n'


def gen_abstract(n, b, params):
    o = [HEAD % (PKG, n), 'import android.view.LayoutInflater;\nimport android.view.View;\n'
         'import android.view.ViewGroup;\nimport androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n'
         'import androidx.databinding.Bindable;\nimport androidx.databinding.DataBindingUtil;\n'
         'import androidx.databinding.ViewDataBinding;\nimport com.peltania.R;\n\n',
         'public abstract class %s extends ViewDataBinding {\n' % b]
    for f, i, k, t in params:
        o.append('  @NonNull\n  public final %s %s;\n\n' % (t, f))
    o.append('  @Bindable\n  protected %s mModel;\n\n' % VM)
    sig = ''.join(',\n      %s %s' % (t, f) for f, i, k, t in params)
    o.append('  protected %s(Object _bindingComponent, View _root, int _localFieldCount%s) {\n'
             '    super(_bindingComponent, _root, _localFieldCount);\n' % (b, sig))
    o += ['    this.%s = %s;\n' % (f, f) for f, i, k, t in params]
    o.append('  }\n\n  public abstract void setModel(@Nullable %s model);\n\n'
             '  @Nullable\n  public %s getModel() {\n    return mModel;\n  }\n' % (VM, VM))
    o.append(('''
  @NonNull
  public static $B inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static $B inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<$B>inflateInternal(inflater, R.layout.N, root, attachToRoot, component);
  }

  @NonNull
  public static $B inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static $B inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<$B>inflateInternal(inflater, R.layout.N, null, false, component);
  }

  @NonNull
  public static $B bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static $B bind(@NonNull View view, @Nullable Object component) {
    return ($B) bind(component, view, R.layout.N);
  }
}
''').replace('$B', b).replace('R.layout.N', 'R.layout.' + n))
    return ''.join(o)


def gen_impl(n, b, params, dbset, rootid):
    dbs = {cam(x) + 'Binding' for x in dbset}
    incs = [f for f, i, k, t in params if k == 'include' and t.split('.')[-1] in dbs]
    per = lambda s: ''.join('    ' + s.format(x=x) + '\n' for x in incs)
    ids = ''.join(', R.id.' + i for f, i, k, t in params)
    args = ''.join('\n        , ' + ('({1}) root' if i == rootid else 'v[{0}] == null ? null : {1}.bind(v[{0}])'
                                       if k == 'include' else '({1}) v[{0}]')
                   .format(j, t) for j, (f, i, k, t) in enumerate(params))
    return (HEAD % (PKG, n) + IMPL.replace('$B', b).replace('$IDS', ids).replace('$ARGS', args)
            .replace('$CONTAIN', per('if ({x} != null) setContainedBinding({x});'))
            .replace('$INVALIDATE', per('if ({x} != null) {x}.invalidateAll();'))
            .replace('$PENDING', per('if ({x} != null && {x}.hasPendingBindings()) return true;'))
            .replace('$OWNER', per('if ({x} != null) {x}.setLifecycleOwner(lifecycleOwner);'))
            .replace('$EXEC', per('if ({x} != null) {{\n      if ((dirtyFlags & 0x3L) != 0) {x}.setVariable('
                                  'com.peltania.BR.model, mModel);\n      executeBindingsOn({x});\n    }}')
                  + ''.join('    if ((dirtyFlags & 0x3L) != 0) %s.enabled(%s, mModel != null && mModel.isPremiumUser());\n' % (LOCK, f)
                            for f, i, k, t in params if t == LOCK))
            .replace('$VM', VM))


IMPL = '''import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.peltania.R;

public class $BImpl extends $B {
  private long mDirtyFlags = -1L;

  public $BImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, BindingViews.find(root$IDS));
  }

  private $BImpl(DataBindingComponent bindingComponent, View root, View[] v) {
    super(bindingComponent, root, 0$ARGS);
$CONTAIN    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
$INVALIDATE    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) return true;
    }
$PENDING    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.peltania.BR.model == variableId) {
      setModel(($VM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setModel(@Nullable $VM model) {
    this.mModel = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.peltania.BR.model);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
$OWNER  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
$EXEC  }
}
'''


def gen_viewbinding(n, b, root, params, rootid):
    o = [HEAD % (PKG, n), 'import android.view.LayoutInflater;\nimport android.view.View;\n'
         'import android.view.ViewGroup;\nimport androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n'
         'import androidx.viewbinding.ViewBinding;\nimport androidx.viewbinding.ViewBindings;\nimport com.peltania.R;\n\n',
         'public final class %s implements ViewBinding {\n  @NonNull\n  private final %s rootView;\n\n' % (b, root)]
    for f, i, k, t in params:
        o.append('  @NonNull\n  public final %s %s;\n\n' % (t, f))
    o.append('  private %s(@NonNull %s rootView%s) {\n    this.rootView = rootView;\n'
             % (b, root, ''.join(', %s %s' % (t, f) for f, i, k, t in params)))
    o += ['    this.%s = %s;\n' % (f, f) for f, i, k, t in params]
    checked = any(i != rootid for f, i, k, t in params)
    o.append('''  }

  @Override
  @NonNull
  public $ROOT getRoot() {
    return rootView;
  }

  @NonNull
  public static $B inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static $B inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.N, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static $B bind(@NonNull View rootView) {
    $LABEL
'''.replace('$LABEL', 'int id;\n    missingId: {' if checked else '{').replace('$ROOT', root).replace('$B', b).replace('R.layout.N', 'R.layout.' + n))
    for f, i, k, t in params:
        vt = 'View' if k == 'include' else t
        if i == rootid:
            o.append('      %s %s = (%s) rootView;\n' % (vt, f, vt))
            continue
        o.append('      id = R.id.%s;\n      %s %s = ViewBindings.findChildViewById(rootView, id);\n'
                 '      if (%s == null) {\n        break missingId;\n      }\n' % (i, vt, f, f))
    names = ''.join(', ' + (('%s.bind(%s)' % (t, f)) if k == 'include' else f) for f, i, k, t in params)
    o.append('      return new %s((%s) rootView%s);\n    }\n' % (b, root, names))
    if checked:
        o.append('    String missingId = rootView.getResources().getResourceName(id);\n'
                 '    throw new NullPointerException("Missing required view with ID: ".concat(missingId));\n')
    o.append('  }\n}\n')
    return ''.join(o)


BINDING_VIEWS = '''package com.peltania.databinding;

// Generated by tools/bindings.py; do not edit.
import android.view.View;
import android.view.ViewGroup;

/** Finds a layout's id'd views, not looking inside included data-bound layouts. */
final class BindingViews {
  private BindingViews() {
  }

  /** The root is matched last: an include's android:id replaces the id of the layout's root. */
  static View[] find(View root, int... ids) {
    View[] out = new View[ids.length];
    walk(root, root, ids, out);
    for (int i = 0; i < ids.length; i++) {
      if (out[i] == null && root.getId() == ids[i]) {
        out[i] = root;
      }
    }
    return out;
  }

  private static void walk(View root, View v, int[] ids, View[] out) {
    int id = v.getId();
    if (v != root && id != View.NO_ID) {
      for (int i = 0; i < ids.length; i++) {
        if (ids[i] == id && out[i] == null) {
          out[i] = v;
        }
      }
    }
    Object tag = v.getTag();
    if (v != root && tag instanceof String && ((String) tag).startsWith("layout/")) {
      return;
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        walk(root, g.getChildAt(i), ids, out);
      }
    }
  }
}
'''

BR = '''package com.peltania;

// Generated by tools/bindings.py; do not edit.
public class BR {
  public static final int _all = 0;

  public static final int model = 1;
}
'''

DBC = '''package androidx.databinding;

// Generated by tools/bindings.py; do not edit.
public interface DataBindingComponent {
}
'''

MERGED = '''package androidx.databinding;

// Generated by tools/bindings.py; do not edit. DataBindingUtil creates this mapper.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.peltania.DataBinderMapperImpl());
  }
}
'''

if __name__ == '__main__':
    if len(sys.argv) != 2:
        sys.exit('usage: python3 tools/bindings.py <outdir>')
    main(sys.argv[1])
