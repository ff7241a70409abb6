/*
 * Stand-in: not the replication server. The plain device model of one storage system.
 */
package standin;

import com.ibm.csm.common.Element;
import com.ibm.csm.common.hw.base.ess.ESSVolumeIdentification;
import com.ibm.replication.hw.DS6000;
import com.ibm.replication.hw.DS8000;
import com.ibm.replication.hw.ESS800;
import com.ibm.replication.hw.SANVolumeController;
import com.ibm.replication.hw.StorageSystem;
import com.ibm.replication.hw.Volume;
import com.ibm.replication.hw.XIV;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A storage system and the volumes its device model derives from its own id: ESS/DS boxes
 * ("DS8000", "2107.03611") have LSSs 40-43 with 16 volumes each ("DS8000:2107.03611:VOL:4000"),
 * other types 64 volumes numbered from 1, with the ids the project's StorageSystem and Volume give
 * them ("SPECTRUM-VIRTUALIZE:VOL:CLUSTER1:1" on "SVC:CLUSTER:CLUSTER1").
 */
public class DeviceBox {

	static final int LSS_FIRST = 0x40, LSS_COUNT = 4, VOLS_PER_LSS = 16;

	private final String type;
	private final String serial;
	private final Map<String, Element> volumes = new LinkedHashMap<>();
	private volatile String location = "None";

	public DeviceBox(String type, String serial) {
		this.type = type.toUpperCase();
		this.serial = serial.toUpperCase();
		for (int i = 0; i < LSS_COUNT * VOLS_PER_LSS; i++) {
			String id = isEssFamily()
					? String.format("%s:%s:VOL:%02X%02X", this.type, this.serial, LSS_FIRST + i / VOLS_PER_LSS, i % VOLS_PER_LSS)
					: volumeId(i + 1);
			Element e = new Element(id);
			e.setParentID(getBoxId());
			e.setSuperParentID(getBoxId());
			e.setBaseType("VOL");
			e.setNickname(id.substring(id.lastIndexOf(':') + 1));
			e.setCapacity(1L << 30);
			e.setCapacityType(ESSVolumeIdentification.CAPACITY_UNIT_BYTES);
			e.setIsAlive(true);
			volumes.put(id, e);
		}
	}

	public boolean isEssFamily() {
		return type.equals("DS8000") || type.equals("DS6000") || type.equals("ESS");
	}

	public String getType() {
		return type;
	}

	public String getSerial() {
		return serial;
	}

	public String getBoxId() {
		return isEssFamily() ? type + ":BOX:" + serial : getSystem().getUniqueIdentifier();
	}

	/** The project's storage system of this box. */
	public StorageSystem getSystem() {
		switch (type) {
		case "DS8000": return new DS8000(serial);
		case "DS6000": return new DS6000(serial);
		case "ESS": return new ESS800(serial);
		case "XIV": return new XIV(serial, serial, null);
		default: return new SANVolumeController(serial);
		}
	}

	/** The id of volume n (not ESS/DS) as the project's Volume builds it: XIV ids as given, SVC ids from hex. */
	String volumeId(int n) {
		StorageSystem s = getSystem();
		return new Volume(s, "0", s instanceof XIV ? String.valueOf(n) : Integer.toHexString(n)).getIdentifier();
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public Element getBoxElement() {
		Element e = new Element(getBoxId());
		e.setBaseType("BOX");
		e.setNickname(serial);
		e.setIsAlive(true);
		return e;
	}

	public boolean hasVolume(String id) {
		return id != null && volumes.containsKey(id.toUpperCase());
	}

	public Element getVolume(String id) {
		return id == null ? null : volumes.get(id.toUpperCase());
	}

	public List<Element> getVolumes() {
		return new ArrayList<>(volumes.values());
	}
}
