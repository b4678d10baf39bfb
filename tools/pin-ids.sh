#!/usr/bin/env bash
# Writes values/public.xml and values/ids.xml into a copy of the resources, from the R class of the first commit,
# so that aapt gives each resource the project defines the number R.java holds (aapt runs without -J).
# Usage: pin-ids.sh R.java RES_DIR
set -eu
rjava=$1 res=$2
mkdir -p "$res/values"
defined() { # type name: is it in RES_DIR?
  compgen -G "$res/$1*/$2.*" >/dev/null && return 0
  grep -qs "name=\"$2\"" "$res"/values/*.xml
}
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  type=
  ids=()
  while IFS= read -r line; do
    if [[ $line =~ class\ ([a-z]+)\ \{ ]]; then type=${BASH_REMATCH[1]}
    elif [[ $line =~ int\ ([A-Za-z0-9_]+)=(0x[0-9a-f]+) ]]; then
      name=${BASH_REMATCH[1]} num=${BASH_REMATCH[2]}
      if [ "$type" = id ]; then ids+=("$name")
      elif [ "$type" = styleable ] || ! defined "$type" "$name"; then continue
      fi
      echo "  <public type=\"$type\" name=\"$name\" id=\"$num\"/>"
    fi
  done < "$rjava"
  echo '</resources>'
} > "$res/public.xml.tmp"
mv "$res/public.xml.tmp" "$res/values/public.xml"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for n in "${ids[@]}"; do echo "  <item type=\"id\" name=\"$n\"/>"; done
  echo '</resources>'
} > "$res/values/ids.xml"
