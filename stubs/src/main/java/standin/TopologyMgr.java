/*
 * Stand-in: not the replication server. The LSS mappings of the site topology, derived from the
 * sessions' copy sets.
 */
package standin;

import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.Element;
import com.ibm.csm.common.hw.base.ess.ESSVolumeIdentification;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.topology.LSSMappingInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One mapping per session and LSS pair of each role pair whose volumes are of the ESS family; its
 * direction is whether the production role is the role pair's source.
 */
final class TopologyMgr {

	private TopologyMgr() {
	}

	private static boolean isESS(String elementId) {
		String type = elementId.split(":")[0];
		return type.equals("DS8000") || type.equals("DS6000") || type.equals("ESS");
	}

	private static boolean at(Model model, String site, String elementId) {
		DeviceBox b = model.findVolume(elementId);
		return site == null || b != null && site.equals(b.getLocation());
	}

	/** The mappings from the source site to the target site (null: any site). */
	static ArrayList<LSSMappingInfo> lssMappings(Model model, String src, String tgt) throws Exception {
		ArrayList<LSSMappingInfo> l = new ArrayList<>();
		for (Session s : model.getSessions()) {
			CopyRules rules = s.getRules();
			Set<String> seen = new HashSet<>();
			for (Sequence seq : rules.getSequences().values()) {
				int si = rules.getRolePosition(seq.getSourceRole()), ti = rules.getRolePosition(seq.getTargetRole());
				boolean dir = seq.getSourceRole().equals(s.getProductionRole());
				for (CopySet cs : s.getCopySets()) {
					List<Element> els = cs.getElements();
					if (si < 0 || ti < 0 || si >= els.size() || ti >= els.size()) {
						continue;
					}
					String sv = els.get(si).getElementID(), tv = els.get(ti).getElementID();
					if (!isESS(sv) || !isESS(tv) || !at(model, src, dir ? sv : tv) || !at(model, tgt, dir ? tv : sv)) {
						continue;
					}
					LSSMappingInfo m = new LSSMappingInfo(seq.getSourceRole(), new ESSVolumeIdentification(sv), seq.getTargetRole(),
							new ESSVolumeIdentification(tv), s.getName(), dir, rules.getShortName(), null);
					if (seen.add(m.getSourceLSS() + ">" + m.getTargetLSS())) {
						l.add(m);
					}
				}
			}
		}
		return l;
	}
}
