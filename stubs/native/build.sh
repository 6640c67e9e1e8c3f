#!/usr/bin/env bash
# Builds the stand-in for the app's "native-lib" (stubs/native/native-lib.c) into target/native,
# which the tests and the start command put on java.library.path.
set -euo pipefail
cd "$(dirname "$0")/../.."
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p target/native
gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" -o target/native/libnative-lib.so stubs/native/native-lib.c
