#!/usr/bin/env bash
# Build step run by the pom (maven-antrun-plugin). Maven puts no AAR on a class path, so this unpacks
# the AARs that dependency:copy-dependencies left in target/aar-main (or target/aar-test), puts their
# classes into target/classes (or target/test-classes), and for main makes R with Debian's aapt from
# the app's resources and every AAR's resources, packing them with the assets into
# target/aapt/resources.ap_ for Robolectric.
set -euo pipefail
cd "$1"
kind=$2
if [ "$kind" = test ]; then out=target/test-classes; else out=target/classes; fi
mkdir -p "$out" target/aar
res=()
pkgs=()
for aar in target/aar-"$kind"/*.aar; do
  [ -e "$aar" ] || continue
  dir=target/aar/$(basename "$aar" .aar)
  rm -rf "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*'
  done
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
[ "$kind" = test ] && exit 0
mkdir -p target/generated-sources/r target/aapt
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J target/generated-sources/r -F target/aapt/resources.ap_
