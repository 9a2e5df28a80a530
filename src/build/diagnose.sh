#!/usr/bin/env bash
# Compiles the whole tree (src/main/java + stubs/java less the files named in the optional skip list):
# Kotlin first (files with Kotlin errors are dropped and Kotlin is run again, so javac still sees the
# rest), then javac. Writes the errors to $DIAG/{k,j}.log and the files with errors to $DIAG/errors.txt.
# Needs one `mvn -B -q generate-sources` first (AAR classes, R). usage: [DIAG=dir] diagnose.sh [skip-list]
set -uo pipefail
cd "$(dirname "$0")/../.."
D=${DIAG:-target/diag}; SKIP=$(realpath -m "${1:-/dev/null}")
rm -rf $D; mkdir -p $D/src $D/kout $D/jout
# at most four runs at once on this machine (memory): wait for a free slot
exec 9>/tmp/diagnose.lock.$(( $$ % 4 )); flock 9
[ -f target/cp.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
cp -r src/main/java/. stubs/java/. $D/src/
[ -s "$SKIP" ] && (cd $D/src && xargs -a "$SKIP" rm -f)
CP="target/classes:$(cat target/cp.txt)"
M=~/.m2/repository/org/jetbrains
KC="$M/kotlin/kotlin-compiler/2.1.21/kotlin-compiler-2.1.21.jar:$M/kotlin/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar:$M/kotlin/kotlin-script-runtime/2.1.21/kotlin-script-runtime-2.1.21.jar:$M/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$M/annotations/13.0/annotations-13.0.jar:$M/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$M/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar"
kerr() { grep -oE "^$D/src/[^:]+\.kt:[0-9]+:[0-9]+: error" "$1" | sed -E "s|:[0-9]+:[0-9]+: error||" | sort -u; }
: > $D/k.log
for pass in $(seq 1 15); do
  java -Xss16m -Xmx3g -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -no-stdlib -no-reflect -jvm-target 17 \
    -cp "$CP" -d $D/kout $D/src target/generated-sources/r > $D/k$pass.log 2>&1
  cat $D/k$pass.log >> $D/k.log
  bad=$(kerr $D/k$pass.log)
  [ -z "$bad" ] && break
  mkdir -p $D/kbad; for f in $bad; do mkdir -p $D/kbad/$(dirname ${f#$D/src/}); mv $f $D/kbad/${f#$D/src/}; done
done
find $D/src -name '*.java' > $D/java-files.txt
find target/generated-sources/r -name '*.java' >> $D/java-files.txt
javac -J-Xmx3g -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none -d $D/jout -cp "$D/kout:$CP" @$D/java-files.txt > $D/j.log 2>&1
{ grep -oE "^$D/src/[^:]+\.kt:[0-9]+:[0-9]+: error" $D/k.log | sed -E "s|^$D/src/||; s|:[0-9]+:[0-9]+: error||"
  grep -oE "^$D/src/[^:]+\.java:[0-9]+: error" $D/j.log | sed -E "s|^$D/src/||; s|:[0-9]+: error||"
} | sort | uniq -c | sort -rn > $D/errors.txt
echo "kotlin errors: $(grep -cE '\.kt:[0-9]+:[0-9]+: error' $D/k.log)  java errors: $(grep -cE ': error:' $D/j.log)  files with errors: $(wc -l < $D/errors.txt)  (details: $D/errors.txt, $D/j.log, $D/k.log)"
