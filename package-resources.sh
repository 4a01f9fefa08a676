#!/bin/sh
# Packages src/main/res into target/resources.ap_ with the ids that R.java gives,
# and unpacks the classes of androidx.test:monitor for the tests.
# Arguments: the android-all jar, the androidx.test:monitor AAR.
set -e
rm -rf target/res target/monitor
mkdir -p target/monitor
cp -r src/main/res target/res
{
  echo '<resources>'
  awk '/static final class/ { type = $5 }
    /static int/ { name = $4; if (type == "style") gsub(/_/, ".", name); sub(/;/, "", $6)
      printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, $6 }' \
    src/main/java/com/zalbero/TabApp/R.java
  echo '</resources>'
} > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I "$1" -F target/resources.ap_
cd target/monitor && jar xf "$2" classes.jar
