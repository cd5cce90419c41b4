#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, compile) from the project root: builds the native stand-in library
# (stubs/native/q5hmf3jtr0qjd7ou7jl4t931gt.c) with gcc for this machine into target/native/, under the name
# that jr.mg.ls.NativeStrings loads (System.loadLibrary("q5hmf3jtr0qjd7ou7jl4t931gt")).
set -euo pipefail
lib=target/native/libq5hmf3jtr0qjd7ou7jl4t931gt.so src=stubs/native/q5hmf3jtr0qjd7ou7jl4t931gt.c
[ "$lib" -nt "$src" ] && exit 0  # already built from this source
if [ -z "${JAVA_HOME:-}" ] || [ ! -f "$JAVA_HOME/include/jni.h" ]; then
  JAVA_HOME="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
fi
command -v gcc >/dev/null 2>&1 || bash scripts/install-deps.sh
mkdir -p target/native
gcc -shared -fPIC -O2 -Wall -Wno-unused-parameter -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
  -o "$lib" "$src"
