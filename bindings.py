#!/usr/bin/env python3
"""Generates the binding class of each layout, as Android's view binding compiler does: a ViewDataBinding
named after the layout, with one field per view with an id, and static inflate and bind.
Layouts whose binding the sources already declare are left to them. The root may name the package
(tools:bindingPackage, default app).
Usage: bindings.py <app package> <res dir> <out dir> <source dir>..."""
import os, re, sys
import xml.etree.ElementTree as ET

ANDROID, TOOLS = '{http://schemas.android.com/apk/res/android}', '{http://schemas.android.com/tools}'
app, res, out, *sources = sys.argv[1:]
declared = set()
for src in sources:
    for d, _, files in os.walk(src):
        for f in files:
            declared |= set(re.findall(r'(?:class|typealias) (\w+Binding)\b', open(os.path.join(d, f), encoding='utf-8').read()))

def camel(name):
    return re.sub(r'_(\w)', lambda m: m.group(1).upper(), name)

def java_type(tag):
    return tag if '.' in tag else ('android.view.' if tag == 'View' else 'android.widget.') + tag

for f in sorted(os.listdir(os.path.join(res, 'layout'))):
    name = f[:-4]
    cls = camel('_' + name) + 'Binding'
    root = ET.parse(os.path.join(res, 'layout', f)).getroot()
    if cls in declared or root.tag == 'merge':
        continue
    pkg = root.get(TOOLS + 'bindingPackage', 'app') + '.databinding'
    views = [(v.get(ANDROID + 'id').split('/')[1], java_type(v.tag)) for v in root.iter() if v.get(ANDROID + 'id')]
    fields = ''.join(f', val {camel(n).rstrip("_")}: {t}' for n, t in views)
    finds = ''.join(f', view.requireViewById<{t}>(R.id.{n})' for n, t in views)
    os.makedirs(os.path.join(out, *pkg.split('.')), exist_ok=True)
    with open(os.path.join(out, *pkg.split('.'), cls + '.kt'), 'w') as o:
        o.write(f'''package {pkg}

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import {app}.R

class {cls}(root: {java_type(root.tag)}{fields}) : androidx.databinding.ViewDataBinding(null, root, 0) {{
    override fun executeBindings() {{}}
    override fun hasPendingBindings() = false
    override fun invalidateAll() {{}}

    companion object {{
        @JvmStatic
        fun bind(view: View) = {cls}(view as {java_type(root.tag)}{finds})

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.{name}, parent, false).also {{ if (attachToParent) parent!!.addView(it) }})
    }}
}}
''')
