#!/usr/bin/env bash
# Starts the app under Robolectric, its host here; commands come from standard input (README.md).
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
mvn -B -q -f "$here/pom.xml" test-compile dependency:build-classpath -Dmdep.includeScope=test \
    -Dmdep.outputFile="$here/target/test.classpath" </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Djava.library.path="$here/target/native" \
    --add-opens=java.base/java.io=ALL-UNNAMED \
    -cp "$here/target/test-classes:$here/target/classes:$(cat "$here/target/test.classpath")" \
    galnezo.midien.pinoypiano.host.AppHost
