package com.dratarel.wsmodule.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Diese Klasse verwaltet das Verzeichnis, welches als Cache für Service Calls genutzt wird.
 */
class DiskCache {

	static final String FILE_EXTENSION = ".sdk";

	private File directory;

	/**
	 * Dieser Konstruktor öffnet ein Verzeichnis als Cache
	 * @param directory Das Verzeichnis, welches als Cache dient
	 */
	private DiskCache(File directory) {
		this.directory = directory;
	}

	/**
	 * Erstellt einen neuen DiskCache und öffnet dazu das entsprechende Verzeichnis
	 * @param directory Das entsprechende Verzeichnis
	 * @return Der neu erstellte DiskCache
	 */
	public static DiskCache open(File directory) {
		return new DiskCache(directory);
	}

	/**
	 * Leert den Cache und löscht das Verzeichnis.
	 * @return true wenn das Verzeichnis existierte und gelöscht werden konnte, sonst false
	 */
	public boolean clear() {
		// Only plain files inside are deleted. A leftover subdirectory makes the final delete
		// fail, so false is returned. A missing directory also returns false.
		if (directory.exists()) {
			File[] files = directory.listFiles();
			for (File file : files) {
				file.delete();
			}
		}
		return directory.exists() && directory.delete();
	}

	/**
	 * Gibt eine Liste mit allen Dateinamen zurück, welche sich im Cache befinden
	 * @return Eine Liste mit allen Dateinamen, welche im Cache liegen
	 */
	public List<String> getCachedFiles() {
		// Names come back as stored on disk, such as "x.sdk", not as the key given to writeFile.
		// The list from Arrays.asList is fixed-size, so callers cannot add to it or remove from
		// it.
		String[] files = directory.exists() ? directory.list() : new String[0];
		return files == null ? new ArrayList<String>() : Arrays.asList(files);
	}

	/**
	 * Prüft ob der übergebene CacheEntry abgelaufen ist. true wenn ja, sonst false
	 * @param entry Der zu prüfende CacheEntry
	 * @return true wenn der CacheEntry abgelaufen ist, sonst false
	 */
	public boolean isExpired(CacheEntry entry) {
		// A null entry counts as expired. An age equal to ttl is already expired: timestamp 1000,
		// ttl 500, now 1500 gives true. A ttl of zero or less is always expired.
		return entry == null || (System.currentTimeMillis() - entry.getTimestamp()) >= entry.getTtl();
	}

	/**
	 * Versucht einen Dateinamen aus dem Cache auszulesen und unserialisiert als CacheEntry zurückzugeben.
	 * Schlägt das Auslesen fehl wird null zurückgegeben.
	 * @param serviceId Der Dateiname
	 * @return Der gelesene CacheEntry
	 */
	public CacheEntry readFile(String serviceId) {
		FileInputStream fis = null;
		ObjectInputStream ois = null;

		// A missing file, corrupt data or an unknown class all yield null, so callers cannot tell
		// a cache miss from a broken file.
		try {
			fis = new FileInputStream(new File(directory, serviceId + FILE_EXTENSION));
			ois = new ObjectInputStream(fis);
			return (CacheEntry) ois.readObject();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} finally {
			// Both streams are closed on every path, including the return inside try.
			StreamHelper.safeClose(fis);
			StreamHelper.safeClose(ois);
		}
		return null;
	}

	/**
	 * Löscht alle Dateien aus einer Liste
	 * @param cachedFiles Liste der zu löschenden Dateien
	 */
	public void removeAllKeys(List<String> cachedFiles) {
		// A null list is ignored.
		if (cachedFiles != null) {
			for (String key : cachedFiles) {
				removeKey(key);
			}
		}
	}

	/**
	 * Entfernt eine Datei aus dem Cache
	 * @param key Der zu löschende Dateiname
	 * @return true, wenn die Datei erfolgreich entfernt werden konnte, sonst false.
	 */
	public boolean removeKey(String key) {
		File file = new File(directory, key + FILE_EXTENSION);
		// Returns false when no file exists for this key.
		return file.exists() && file.delete();
	}

	/**
	 * Speichert einen Cache Eintrag ab. Dabei wird der übergebene Schlüssel als Dateiname genutzt.
	 * @param key Der Dateiname
	 * @param value Der zu speichernde CacheEntry
	 */
	public void writeFile(String key, CacheEntry value) {
		// FileOutputStream does not create parent directories, so the directory must exist before
		// the stream is opened.
		if (!directory.exists()) {
			directory.mkdirs();
		}

		FileOutputStream fos = null;
		ObjectOutputStream oos = null;

		try {
			// An existing file for this key is overwritten. Failures are only printed, and the
			// caller is not told.
			fos = new FileOutputStream(new File(this.directory.getPath() + "/" + key + FILE_EXTENSION));
			oos = new ObjectOutputStream(fos);
			oos.writeObject(value);
			oos.flush();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			StreamHelper.safeClose(fos);
			StreamHelper.safeClose(oos);
		}
	}

	/**
	 * Diese Klasse repräsentiert einen Eintrag im Cache
	 */
	public static class CacheEntry implements Serializable {

		/**
		 * These fields are written to disk by Java serialization. Changing them can make existing
		 * cache files unreadable, and readFile then returns null.
		 */
		private byte[] data; // Die Daten, welche direkt zurückgegeben werden können
		private long ttl; // Die Gültigkeitsdauer dieser Daten
		private long timestamp; // Der Erstellzeitpunkt des Eintrags
		private boolean removeAtAppStart; // Gibt an, ob der Eintrag beim Starten der App gelöscht werden soll
		private String serviceId; // Die Service Id dieses Calls

		/**
		 * @param serviceId Die Service Id dieses Calls
		 * @param data Die Daten, welche gecached werden sollen
		 * @param ttl Die Gültigkeitsdauer dieser Daten
		 * @param removeAtAppStart Gibt an, ob der Eintrag beim Starten der App gelöscht werden soll
		 */
		public CacheEntry(String serviceId, byte[] data, long ttl, boolean removeAtAppStart) {
			this.serviceId = serviceId;
			this.data = data;
			// The ttl counts from creation of the entry, not from writeFile.
			this.timestamp = System.currentTimeMillis();
			this.ttl = ttl;
			this.removeAtAppStart = removeAtAppStart;
		}

		/**
		 * @return Die gecachten Daten als Byte-Array
		 */
		public byte[] getData() {
			return this.data;
		}

		/**
		 * @return Die Service Id dieses Calls
		 */
		public String getServiceId() {
			return this.serviceId;
		}

		/**
		 * @return Den Zeitpunkt als Long, an welchem der Eintrag erstellt wurde.
		 */
		public long getTimestamp() {
			return this.timestamp;
		}

		/**
		 * @return Die TTL dieses Eintrages
		 */
		public long getTtl() {
			return this.ttl;
		}

		/**
		 * @return Gibt an, ob der Eintrag beim Starten der App gelöscht werden soll
		 */
		public boolean isRemoveAtAppStart() {
			return this.removeAtAppStart;
		}
	}
}
