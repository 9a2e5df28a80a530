#!/usr/bin/env bash
# Generates R.java for the app, for every unpacked AAR's package and for extra app packages,
# and packages the compiled resources (resources.ap_) that Robolectric loads as android_resource_apk.
# usage: aapt.sh <basedir> <unpacked-aar-dir> <gen-dir> <out-ap_> <extra-app-packages, colon-separated>
set -euo pipefail
BASEDIR=$1; AARDIR=$2; GEN=$3; OUT=$4; EXTRA_APP=${5:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
res_args=(-S "$BASEDIR/src/main/res")
if [ -d "$BASEDIR/src/main/assets" ]; then res_args+=(-A "$BASEDIR/src/main/assets"); fi
pkgs=()
for d in "$AARDIR"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ]; then pkgs+=("$p"); fi
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
if [ -n "$EXTRA_APP" ]; then extra="$extra:$EXTRA_APP"; fi
mkdir -p "$GEN" "$(dirname "$OUT")"
set -x
aapt package -f -m --auto-add-overlay \
  --extra-packages "$extra" \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  -F "$OUT"
