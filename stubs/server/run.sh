#!/usr/bin/env bash
# Starts or stops the stand-in for the app's backend (stubs/server) on 127.0.0.1:443 (TLS) and 127.0.0.1:80: run.sh start|stop
set -e
here="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
root="$(cd "$here/../.." && pwd)"
work="$root/.server"
gson="$work/lib/gson-2.10.1.jar"
ip="${QIYU_SERVER_IP:-127.0.0.1}"  # another loopback address lets a second checkout run its own server
answers() { (exec 3<>/dev/tcp/$ip/80) 2>/dev/null; }

case "$1" in
start)
  if answers; then echo "backend stand-in: something already answers on $ip:80"; exit 0; fi
  mkdir -p "$work/lib" "$work/classes"
  if [ ! -f "$work/server.p12" ] || [ "$root/stubs/hosts" -nt "$work/server.p12" ]; then
    rm -f "$work/server.p12" "$work/server.crt" "$work/truststore.jks"
    san="ip:127.0.0.1$(awk '!/^#/ && NF > 1 { for (i = 2; i <= NF; i++) printf ",dns:%s", $i }' "$root/stubs/hosts")"
    keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=api.example" -ext "SAN=$san" \
      -keystore "$work/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
    keytool -exportcert -rfc -alias server -keystore "$work/server.p12" -storepass changeit -file "$work/server.crt"
    keytool -importcert -noprompt -alias server -file "$work/server.crt" -keystore "$work/truststore.jks" -storetype JKS -storepass changeit
  fi
  if [ ! -f "$gson" ]; then
    get="org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy -Dartifact=com.google.code.gson:gson:2.10.1 -DoutputDirectory=$work/lib"
    (cd "$work" && { mvn -q -B -o $get >/dev/null 2>&1 || mvn -q -B $get; })
  fi
  javac -nowarn -encoding UTF-8 -d "$work/classes" -cp "$gson" "$here/Server.java"
  nohup java -Dfile.encoding=UTF-8 -Dserver.ip=$ip -cp "$work/classes:$gson" Server "$here/seed.json" "$work/server.p12" > "$work/server.log" 2>&1 < /dev/null &
  echo $! > "$work/server.pid"
  for i in $(seq 1 120); do
    if grep -q '^READY' "$work/server.log" 2>/dev/null && answers; then echo "backend stand-in started (log: .server/server.log)"; exit 0; fi
    if ! kill -0 "$(cat "$work/server.pid")" 2>/dev/null; then cat "$work/server.log"; echo "backend stand-in failed to start"; exit 1; fi
    sleep 0.5
  done
  echo "backend stand-in did not answer in time"; exit 1
  ;;
stop)
  if [ -f "$work/server.pid" ]; then
    pid="$(cat "$work/server.pid")"
    kill "$pid" 2>/dev/null || true
    for i in $(seq 1 20); do kill -0 "$pid" 2>/dev/null || break; sleep 0.25; done
    rm -f "$work/server.pid"
    echo "backend stand-in stopped"
  fi
  ;;
*) echo "usage: $0 start|stop"; exit 2 ;;
esac
