#!/usr/bin/env bash
# Unpacks each <dir>/<name>.aar into <out>/<name>/ (classes.jar, res/, AndroidManifest.xml, R.txt, libs/).
# usage: unpack-aars.sh <folder-with-aars> <out-folder>
set -euo pipefail
SRC=$1; OUT=$2
mkdir -p "$OUT"
[ -d "$SRC" ] || exit 0
for f in "$SRC"/*.aar; do
  [ -e "$f" ] || continue
  name=$(basename "$f" .aar)
  dest="$OUT/$name"
  if [ -d "$dest" ] && [ "$dest" -nt "$f" ]; then continue; fi
  rm -rf "$dest"; mkdir -p "$dest"
  (cd "$dest" && jar xf "$f")
done
