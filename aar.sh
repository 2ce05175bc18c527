#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin) before compiling. Maven puts no AAR on a class path: unpack the
# AARs it copied into target/aars (main) and target/test-aars (all, tests' own ones too) onto the
# class paths, then run aapt once for R of the app and of each AAR package, and for the resource
# table that Robolectric reads (target/resources.ap_).
set -euo pipefail
t=target
declare -A seen
res=() pkgs=()
for aar in $t/aars/*.aar $t/test-aars/*.aar; do
  name=$(basename "$aar")
  [ -z "${seen[$name]:-}" ] || continue
  seen[$name]=1
  dir=$t/aar/${name%.aar}
  case "$aar" in $t/aars/*) out=$t/classes ;; *) out=$t/test-classes ;; esac
  mkdir -p "$dir" "$out"
  unzip -qo "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d "$out"
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
