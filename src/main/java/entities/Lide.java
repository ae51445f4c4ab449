/*
 * JPA entity for LIDE that stores a person's name, email and phone number, with keys issued from a
 * database sequence. It owns links to a role and an address and is referenced by login records and
 * by auctions through their idlide fields. Equality and hashing depend on idlide alone, and
 * toString joins first name and surname.
 */
package entities;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@Entity
@Table(name = "LIDE")
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "Lide.findAll", query = "SELECT l FROM Lide l"),
    @NamedQuery(name = "Lide.findByIdlide", query = "SELECT l FROM Lide l WHERE l.idlide = :idlide"),
    @NamedQuery(name = "Lide.findByJmeno", query = "SELECT l FROM Lide l WHERE l.jmeno = :jmeno"),
    @NamedQuery(name = "Lide.findByPrijmeni", query = "SELECT l FROM Lide l WHERE l.prijmeni = :prijmeni"),
    @NamedQuery(name = "Lide.findByEmail", query = "SELECT l FROM Lide l WHERE l.email = :email"),
    @NamedQuery(name = "Lide.findByTelcislo", query = "SELECT l FROM Lide l WHERE l.telcislo = :telcislo")})
public class Lide implements Serializable {
    private static final long serialVersionUID = 1L;
    // With allocationSize 1, each insert draws the next lideSeq value from the database, one round
    // trip per row. The id is filled in at persist, so new objects carry null, and two unsaved
    // Lide compare equal under equals.
    @SequenceGenerator(name = "lide", sequenceName = "lideSeq", allocationSize = 1)
    @Id
    @GeneratedValue(generator = "lide")
    @Basic(optional = false)
    @NotNull
    @Column(name = "IDLIDE")
    private Integer idlide;
    @Size(max = 30)
    @Column(name = "JMENO")
    private String jmeno;
    @Size(max = 30)
    @Column(name = "PRIJMENI")
    private String prijmeni;
    @Size(max = 50)
    @Column(name = "EMAIL")
    private String email;
    // Numeric column holding digits only, so formatting such as leading zeros or a + prefix is not
    // kept.
    @Column(name = "TELCISLO")
    private Long telcislo;
    // Inverse side of Prihlasovani.idlide; the foreign key lives in the login table.
    @OneToMany(mappedBy = "idlide")
    private List<Prihlasovani> prihlasovaniList;
    // Owning side: the role's key is written to IDROLE, and many people can share one role.
    @JoinColumn(name = "IDROLE", referencedColumnName = "IDROLE")
    @ManyToOne
    private Roleuzivatelu idrole;
    // Owning side: IDADRESY stores the address key, so one Adresy row can serve several people.
    @JoinColumn(name = "IDADRESY", referencedColumnName = "IDADRESY")
    @ManyToOne
    private Adresy idadresy;
    // Inverse of Aukce.idlide; adding an auction here without setting its idlide stores nothing.
    @OneToMany(mappedBy = "idlide")
    private List<Aukce> aukceList;

    public Lide() {
    }

    public Lide(Integer idlide) {
        this.idlide = idlide;
    }

    public Integer getIdlide() {
        return idlide;
    }

    public void setIdlide(Integer idlide) {
        this.idlide = idlide;
    }

    public String getJmeno() {
        return jmeno;
    }

    public void setJmeno(String jmeno) {
        this.jmeno = jmeno;
    }

    public String getPrijmeni() {
        return prijmeni;
    }

    public void setPrijmeni(String prijmeni) {
        this.prijmeni = prijmeni;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Long getTelcislo() {
        return telcislo;
    }

    public void setTelcislo(Long telcislo) {
        this.telcislo = telcislo;
    }

    // Excluded from XML so that serialising a person does not follow login records back to it.
    @XmlTransient
    public List<Prihlasovani> getPrihlasovaniList() {
        return prihlasovaniList;
    }

    public void setPrihlasovaniList(List<Prihlasovani> prihlasovaniList) {
        this.prihlasovaniList = prihlasovaniList;
    }

    public Roleuzivatelu getIdrole() {
        return idrole;
    }

    public void setIdrole(Roleuzivatelu idrole) {
        this.idrole = idrole;
    }

    public Adresy getIdadresy() {
        return idadresy;
    }

    public void setIdadresy(Adresy idadresy) {
        this.idadresy = idadresy;
    }

    // Excluded from XML for the same reason, since each Aukce points back through idlide.
    @XmlTransient
    public List<Aukce> getAukceList() {
        return aukceList;
    }

    public void setAukceList(List<Aukce> aukceList) {
        this.aukceList = aukceList;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Hashes to 0 for an unsaved instance; after persist it becomes the hash of the Integer
        // id.
        hash += (idlide != null ? idlide.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Lide)) {
            return false;
        }
        Lide other = (Lide) object;
        if ((this.idlide == null && other.idlide != null) || (this.idlide != null && !this.idlide.equals(other.idlide))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Concatenation turns a missing part into the text null: jmeno "A" with prijmeni unset
        // gives "A null".
        return this.getJmeno() + " " + this.getPrijmeni();
    }
    
}
