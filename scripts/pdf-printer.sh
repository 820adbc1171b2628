#!/bin/bash
# Sets up CUPS's PDF printer as the default printer, standing in for the label printer. Run as root.
set -e
missing=$(for p in cups cups-bsd printer-driver-cups-pdf poppler-utils; do
  dpkg -s "$p" >/dev/null 2>&1 || echo "$p"; done)
if [ -n "$missing" ]; then
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q $missing
fi
lpstat -r | grep -q 'is running' || cupsd
for i in $(seq 30); do lpstat -r | grep -q 'is running' && break; sleep 1; done
lpadmin -p PDF -E -v cups-pdf:/ -m lsb/usr/cups-pdf/CUPS-PDF_opt.ppd
lpadmin -d PDF
