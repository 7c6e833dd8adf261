#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied and puts their classes on a class path.
# Usage: aars.sh <folder of copied AARs> <classes folder> [aapt]
# With "aapt", also runs Debian's aapt once for the app and every AAR with resources (R sources, resources apk).
set -euo pipefail
src=$1 classes=$2 mode=${3:-}
root=$(cd "$(dirname "$0")/.." && pwd)
out=$root/target/aar
mkdir -p "$out" "$classes"
res=() pkgs=()
for f in $(find "$src" -name '*.aar' | sort); do
  d=$out/$(basename "$f" .aar)
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$classes"; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
[ "$mode" = aapt ] || exit 0
gen=$root/target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$root/src/main/res" "${res[@]}" -A "$root/src/main/assets" \
  --extra-packages "$extra" -J "$gen" -F "$root/target/resources.ap_"
