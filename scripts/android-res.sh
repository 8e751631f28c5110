#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin
# has written the AAR file lists target/aars/main.path and target/aars/test.path.
#  1. unzip each AAR into target/aars/{main,test}/NN-name/ (aapt2-only <id/> tags rewritten for aapt)
#  2. unzip its classes.jar + libs/*.jar into target/classes (main) or target/test-classes (test)
#  3. aapt: src/main/res + every AAR res -> R.java for the app and every library package,
#     plus target/resources.ap_ (compiled manifest + resources.arsc + res)
#  4. write com/android/tools/test_config.properties (read by Robolectric) into target/test-classes
set -euo pipefail
BASEDIR=$1; OUT=$2; APP_PACKAGE=$3
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool not found: run .ci/run" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: run .ci/run" >&2; exit 1; }

extract() { # $1 = main|test, $2 = where the classes go
  local list=$OUT/aars/$1.path dest=$OUT/aars/$1 i=0 aar dir jar
  rm -rf "$dest"; mkdir -p "$dest" "$2"
  [ -s "$list" ] || return 0
  IFS=: read -r -a aars < <(tr -d '\n' < "$list"; echo)
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    i=$((i + 1)); dir=$dest/$(printf '%02d' $i)-$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec \
        sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
extract main "$OUT/classes"
extract test "$OUT/test-classes"

args=(-S "$BASEDIR/src/main/res")          # app first: for aapt the first -S wins
packages=()
for dir in "$OUT"/aars/main/*/; do
  if [ -d "${dir}res" ] && [ -n "$(ls -A "${dir}res")" ]; then args+=(-S "${dir}res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
if [ -d "$BASEDIR/src/main/assets" ]; then args+=(-A "$BASEDIR/src/main/assets"); fi
GEN=$OUT/generated-sources/aapt
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" "${args[@]}" \
  -J "$GEN" --custom-package "$APP_PACKAGE" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$OUT/resources.ap_"

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
