#!/bin/bash
# Build steps Maven cannot do alone (see README "Build"):
#   libs <target> <framework-res> : AAR classes onto the class paths, the resource ids (those of R.java
#                                   kept), R classes of the libraries
#   res <target> <framework-res>  : the data packages, the app's resources, Robolectric's test_config
set -e
step=$1; target=$2; fw=$3; gen=$target/generated-res
cd "$(dirname "$0")/.."

if [ "$step" = libs ]; then
	rm -rf "$target/generated-sources/library-r" "$target/library-r.txt"
	mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/library-r"
	for kind in main test; do
		out=$target/classes; [ $kind = test ] && out=$target/test-classes
		for aar in "$target"/aars/$kind/*.aar; do
			[ -e "$aar" ] || continue
			unzip -p "$aar" classes.jar > "$target/tmp.jar" && unzip -o -q "$target/tmp.jar" -d "$out"
			pkg=$(unzip -p "$aar" AndroidManifest.xml | grep -o 'package="[^"]*"' | cut -d'"' -f2)
			# androidx.recyclerview's R stands in src/main/java
			[ $kind = main ] && [ "$pkg" != androidx.recyclerview ] && unzip -p "$aar" R.txt 2>/dev/null | sed "s/^/$pkg /" >> "$target/library-r.txt"
		done
	done
	# the resources of a library that its code reads at run time (appcompat's vector drawable check)
	rm -rf "$gen" "$target/aapt-r" && mkdir -p "$gen/values" "$gen/drawable" "$target/aapt-r"
	unzip -p "$target"/aars/main/appcompat-resources-*.aar res/drawable/abc_vector_test.xml > "$gen/drawable/abc_vector_test.xml"
	# first pass: what res/ defines; then public.xml gives each of those the id of R.java (anim left out: aapt keeps type 0x01 for attr)
	aapt package -f -m -J "$target/aapt-r" -M src/main/AndroidManifest.xml -S src/main/res -I "$fw"
	ours() { awk '/static final class/ { t = $5 } /public static int/ { sub(/;/, "", $6); print t, $4, $6 }' "$1"; }
	theirs() { awk '/static final class/ { t = $5 } /public static final int [^\[]/ { split($5, f, "="); print t, f[1] }' "$1"; }
	{
		echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
		ours src/main/java/com/jalrevex/android/R.java | sort > "$target/aapt-r/ours"
		theirs "$target/aapt-r/com/jalrevex/android/R.java" | sort > "$target/aapt-r/theirs"
		join <(awk '{ print $1 "/" $2, $3 }' "$target/aapt-r/ours" | sort) <(awk '{ print $1 "/" $2 }' "$target/aapt-r/theirs" | sort) |
			awk '$1 !~ /^anim\// { split($1, f, "/"); printf "\t<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", f[1], f[2], $2 }'
		echo '</resources>'
	} > "$gen/values/public.xml"
	# ids made by @+id in layouts count as defined only once values name them
	{ echo '<resources>'; awk '$1 == "id" { printf "\t<item type=\"id\" name=\"%s\"/>\n", $2 }' "$target/aapt-r/theirs"; echo '</resources>'; } > "$gen/values/ids.xml"
	# the ids of the whole table, for the libraries' R
	mkdir -p "$target/aapt-r/all" && aapt package -f --auto-add-overlay -m -J "$target/aapt-r/all" -M src/main/AndroidManifest.xml -S "$gen" -S src/main/res -I "$fw"
	awk '/static final class/ { t = $5 } /public static final int [^\[]/ { split($5, f, "="); sub(/;/, "", f[2]); print "table", "int", t, f[1], f[2] }' "$target/aapt-r/all/com/jalrevex/android/R.java" > "$target/library-r-ids.txt"
	# one id for each type and name, the same in every library, as in a merged app: the table's where it has one
	awk -v out="$target/generated-sources/library-r" '
		$1 == "table" { id[$3 " " $4] = $5; next }
		$2 == "int" && $3 != "styleable" { key = $3 " " $4; if (!(key in id)) id[key] = sprintf("0x%x", 2113929216 + ++n) }
		{ body[$1] = body[$1] $0 "\n" }
		END {
			for (pkg in body) {
				dir = pkg; gsub(/\./, "/", dir); dir = out "/" dir; system("mkdir -p " dir); file = dir "/R.java"
				split(body[pkg], rows, "\n"); delete types
				for (i in rows) if (rows[i] != "") { split(rows[i], f, " "); types[f[3]] = 1 }
				printf "package %s;\n\npublic final class R {\n", pkg > file
				for (t in types) {
					printf "\tpublic static final class %s {\n", t > file
					for (i in rows) {
						split(rows[i], f, " ")
						if (rows[i] == "" || f[3] != t) continue
						if (f[2] == "int[]") printf "\t\tpublic static int[] %s = new int[%d];\n", f[4], (rows[i] ~ /\{ *\}/) ? 0 : split(rows[i], parts, ",") > file
						else if (t == "styleable") printf "\t\tpublic static int %s = %s;\n", f[4], f[5] > file
						else printf "\t\tpublic static int %s = %s;\n", f[4], id[f[3] " " f[4]] > file
					}
					printf "\t}\n" > file
				}
				printf "}\n" > file
			}
		}' "$target/library-r-ids.txt" "$target/library-r.txt"
	rm -f "$target/library-r.txt" "$target/library-r-ids.txt"
	rm -f "$target/tmp.jar"
fi

if [ "$step" = res ]; then
	rm -rf "$target/assets" && mkdir -p "$target/assets"
	[ -d src/main/assets ] && cp -r src/main/assets/. "$target/assets/"
	java -cp "$target/classes" build/PackData.java src/main/data "$target/assets"
	aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S "$gen" -S src/main/res -A "$target/assets" -I "$fw" -F "$target/app.ap_"
	mkdir -p "$target/test-classes/com/android/tools"
	cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$target/app.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_merged_assets=$(realpath "$target/assets")
android_custom_package=com.jalrevex.android
PROPS
fi
