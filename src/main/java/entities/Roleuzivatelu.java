/*
 * Maps one row of ROLEUZIVATELU, which is a role with a numeric id and a name, and lists the Lide
 * rows that point to it. The id has no generator, so it must be set before the role is persisted.
 */
package entities;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@Entity
@Table(name = "ROLEUZIVATELU")
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "Roleuzivatelu.findAll", query = "SELECT r FROM Roleuzivatelu r")
    , @NamedQuery(name = "Roleuzivatelu.findByIdrole", query = "SELECT r FROM Roleuzivatelu r WHERE r.idrole = :idrole")
    , @NamedQuery(name = "Roleuzivatelu.findByJmenorole", query = "SELECT r FROM Roleuzivatelu r WHERE r.jmenorole = :jmenorole")})
public class Roleuzivatelu implements Serializable {
    private static final long serialVersionUID = 1L;
    // There is no @GeneratedValue here. Callers assign idrole themselves, for example through the
    // one-argument constructor.
    @Id
    @Basic(optional = false)
    @NotNull
    @Column(name = "IDROLE")
    private Short idrole;
    @Size(max = 25)
    @Column(name = "JMENOROLE")
    private String jmenorole;
    // Inverse side of the relationship: the link is stored by the idrole field of Lide. Adding a
    // person to this list alone writes nothing to the database.
    @OneToMany(mappedBy = "idrole")
    private List<Lide> lideList;

    public Roleuzivatelu() {
    }

    public Roleuzivatelu(Short idrole) {
        this.idrole = idrole;
    }

    public Short getIdrole() {
        return idrole;
    }

    public void setIdrole(Short idrole) {
        this.idrole = idrole;
    }

    public String getJmenorole() {
        return jmenorole;
    }

    public void setJmenorole(String jmenorole) {
        this.jmenorole = jmenorole;
    }

    // @XmlTransient keeps the list of people out of the XML form of a role.
    @XmlTransient
    public List<Lide> getLideList() {
        return lideList;
    }

    public void setLideList(List<Lide> lideList) {
        this.lideList = lideList;
    }

    // Based only on idrole to match equals. A role without an id hashes to 0.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idrole != null ? idrole.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Roleuzivatelu)) {
            return false;
        }
        Roleuzivatelu other = (Roleuzivatelu) object;
        // Differing ids, or one null id and one set id, make the roles unequal. Two roles that
        // both have null ids compare as equal.
        if ((this.idrole == null && other.idrole != null) || (this.idrole != null && !this.idrole.equals(other.idrole))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entities.Roleuzivatelu[ idrole=" + idrole + " ]";
    }
    
}
