#!/usr/bin/env bash
# Compiles the module's, the platform stand-in's and the support libraries' resources
# with Debian's aapt into target/resources.ap_ and the R classes under target/generated-sources/r.
set -euo pipefail
target="$1"; framework="$2"
cd "$(dirname "$0")/.."
for a in "$target"/aar/*.aar; do
  d="${a%.aar}"; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$a")
done
res=(-S src/main/res -S stubs/res)
for lib in recyclerview-v7 support-compat support-core-ui support-core-utils; do
  [ -d "$target/aar/$lib/res" ] && res+=(-S "$target/aar/$lib/res")
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
  --extra-packages com.weltetia.common:android.support.v7.recyclerview:android.support.compat:android.support.coreui:android.support.coreutils \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# each AAR's classes.jar joins the class path through target/classes
mkdir -p "$target/classes"
for jar in "$target"/aar/*/classes.jar; do
  (cd "$target/classes" && jar xf "$jar")
done
