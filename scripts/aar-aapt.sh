#!/usr/bin/env bash
# Unpacks the aar dependencies into target/ and runs aapt to make R and the resource package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r
for f in $T/aar/*.aar; do
  n=$(basename "$f" .aar)
  d=$T/aar/$n
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "../$n.aar")
    touch "$d/.done"
  fi
  if [ -f "$d/classes.jar" ]; then (cd $T/classes && jar xf "../aar/$n/classes.jar"); fi
done
rm -rf $T/classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  -S $T/aar/appcompat-v7/res -S $T/aar/recyclerview-v7/res -S $T/aar/support-compat/res -S $T/aar/support-core-ui/res \
  --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview:android.support.compat:android.support.coreui:android.support.fragment \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
