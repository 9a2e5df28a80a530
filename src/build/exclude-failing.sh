#!/usr/bin/env bash
# Finds the files that don't compile yet (fixed point over diagnose.sh: drop the files with errors,
# compile again, until nothing fails) and writes them into the EXCLUDES block of pom.xml.
# usage: exclude-failing.sh   (after one `mvn -B -q generate-sources`)
set -euo pipefail
cd "$(dirname "$0")/../.."
export DIAG=target/fixpoint
mkdir -p target; L=target/excludes.txt; : > $L
while true; do
  bash src/build/diagnose.sh $L
  [ -s $DIAG/errors.txt ] || break
  awk '{print $2}' $DIAG/errors.txt >> $L; sort -u -o $L $L
done
python3 - "$L" <<'PY'
import re, sys
files = [l.strip() for l in open(sys.argv[1]) if l.strip()]
pom = open('pom.xml').read()
body = ''.join('                    <exclude name="%s"/>\n' % f for f in files)
pom = re.sub(r'(<!-- EXCLUDES BEGIN -->\n).*?(\s*<!-- EXCLUDES END -->)', lambda m: m.group(1) + body.rstrip('\n') + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(len(files), 'files excluded')
PY
